/*
 * Posts the home activity's showRunnable to its handler so that it runs after 700 ms.
 */
package belneza.backgroundchanger;

import android.view.View;

class HomeDelayedShowClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeDelayedShowClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.handler.postDelayed(activity.showRunnable, 700L);
    }
}
