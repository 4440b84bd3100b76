package belneza.backgroundchanger;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final EditingActivty activity;

    RedoClickListener(EditingActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Steps backgroundIndex up and stops at 17, so undo and redo together keep it within 0..17.
        if (activity.backgroundIndex != 17) {
            activity.backgroundIndex++;
            activity.savedFlag = true;
            activity.setBackground(activity.backgroundIndex);
            activity.backgroundView.invalidate();
            activity.adView.setVisibility(View.GONE);
            activity.scheduleTick();
        }

    }
}
