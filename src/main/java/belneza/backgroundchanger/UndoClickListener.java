package belneza.backgroundchanger;

import android.view.View;

class UndoClickListener implements View.OnClickListener {

    final EditingActivty activity;

    UndoClickListener(EditingActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Steps backgroundIndex down and stops at 0. Each change sets savedFlag, redraws, hides the ad
        // and schedules a tick.
        if (activity.backgroundIndex != 0) {
            activity.backgroundIndex--;
            activity.setBackground(activity.backgroundIndex);
            activity.savedFlag = true;
            activity.backgroundView.invalidate();
            activity.adView.setVisibility(View.GONE);
            activity.scheduleTick();
        }

    }
}
