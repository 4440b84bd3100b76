/*
 * Dismisses a dialog and then finishes the folder activity, closing the dialog and the screen
 * together in one click.
 */
package belneza.backgroundchanger;

import android.app.Dialog;
import android.view.View;

class DeleteDialogDismissListener implements View.OnClickListener {

    final FolderActivity activity;
    final Dialog dialog;

    DeleteDialogDismissListener(FolderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        activity.finish();
    }
}
