/*
 * Dismisses a folder-screen dialog and does nothing else, leaving the activity open.
 */
package belneza.backgroundchanger;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final FolderActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(FolderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
