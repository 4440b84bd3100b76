/*
 * Closes a dialog on the editing screen with cancel(), which, unlike dismiss(), also runs any
 * cancel listener set on the dialog.
 */
package belneza.backgroundchanger;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final Dialog dialog;
    final EditingActivty activity;

    CancelDialogClickListener(EditingActivty activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}
