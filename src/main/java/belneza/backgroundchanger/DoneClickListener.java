/*
 * On each click, hands off to DoneActivity.shareImage; the listener keeps only the activity
 * reference it was built with.
 */
package belneza.backgroundchanger;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final DoneActivity activity;

    DoneClickListener(DoneActivity doneActivity) {
        super();
        this.activity = doneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage();
    }
}
