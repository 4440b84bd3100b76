/*
 * Click handler bound to a DoneActivity that, on any click, asks that activity to open its folder
 * through openFolder.
 */
package belneza.backgroundchanger;

import android.view.View;

class DoneBackClickListener implements View.OnClickListener {
    final DoneActivity activity;

    DoneBackClickListener(DoneActivity doneActivity) {
        super();
        this.activity = doneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openFolder();
    }
}
