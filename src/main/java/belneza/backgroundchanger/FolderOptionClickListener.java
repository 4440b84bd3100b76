/*
 * Opens the options for one folder item, using the position fixed when the listener was built.
 */
package belneza.backgroundchanger;

import android.view.View;

class FolderOptionClickListener implements View.OnClickListener {

    final FolderActivity activity;
    final int position;

    FolderOptionClickListener(FolderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        activity.showOptions(position);
    }
}
