/*
 * Finishes the home activity when the button is clicked.
 */
package belneza.backgroundchanger;

import android.view.View;

class HomeExitClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
