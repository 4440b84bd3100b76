/*
 * Decides what a click does on the done screen: show the activity's ad when one has loaded,
 * otherwise close the activity through closeActivity.
 */
package belneza.backgroundchanger;

import android.view.View;

class DoneToggleClickListener implements View.OnClickListener {

    final DoneActivity activity;

    DoneToggleClickListener(DoneActivity doneActivity) {
        super();
       this.activity = doneActivity;
    }

    @Override
    public void onClick(View view) {
        // A loaded ad is shown and the activity stays open.
        if (this.activity.adView.isAdLoaded()) {
            this.activity.adView.show();
            return;
        }
        // Reached only when no ad has loaded.
        activity.closeActivity();
        return;
    }
}
