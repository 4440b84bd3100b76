/*
 * Forwards a button click to the eraser activity's back-press handling.
 */
package belneza.backgroundchanger;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    final EraserActivty activity;

    BackPressClickListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
