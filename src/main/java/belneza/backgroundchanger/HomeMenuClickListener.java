/*
 * Asks the home activity to show its menu when clicked.
 */
package belneza.backgroundchanger;

import android.view.View;

class HomeMenuClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showMenu();
    }
}
