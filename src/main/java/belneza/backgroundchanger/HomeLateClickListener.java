/*
 * Posts the home activity's lateRunnable to its handler, so that it runs after a one-second delay.
 */
package belneza.backgroundchanger;

import android.view.View;

class HomeLateClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeLateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.handler.postDelayed(activity.lateRunnable, 1000L);
    }
}
