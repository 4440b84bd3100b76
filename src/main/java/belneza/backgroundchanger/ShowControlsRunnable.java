package belneza.backgroundchanger;

import android.view.View;

class ShowControlsRunnable implements Runnable {

    final EditingActivty activity;

    ShowControlsRunnable(EditingActivty activity) {
        this.activity = activity;
    }

    public void run() {
        // The ad becomes visible only when tickCount has reached at least 3 and a network
        // connection is active.
        if (activity.tickCount >= 3 && AdMobHelper.isNetworkAvailable(activity)) {
            activity.adView.setVisibility(View.VISIBLE);
        }
    }
}
