/*
 * Runs when the user confirms a delete on the folder screen: it removes the chosen file and
 * reloads the screen.
 */
package belneza.backgroundchanger;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

class DeleteConfirmClickListener implements View.OnClickListener {

    final FolderActivity activity;
    final Dialog dialog;
    final int position;

    DeleteConfirmClickListener(FolderActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    public void onClick(View view) {
        this.dialog.dismiss();

        // The path comes from filePaths at the position captured when the dialog was built, and
        // the result of delete() is not checked.
        File file = new File(this.activity.filePaths[this.position]);
        file.delete();

        this.activity.adapter.notifyDataSetChanged();
        this.activity.gridView.setAdapter(this.activity.adapter);

        // Restart the activity to reload the file list
        Intent intent = activity.getIntent();
        // Finishing and then starting the same intent rebuilds the activity, so its file list is
        // read again.
        activity.finish();
        activity.startActivity(intent);
    }
}
