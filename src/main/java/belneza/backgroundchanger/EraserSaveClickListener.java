/*
 * Save button of the eraser screen: shows a progress dialog, then runs SaveEraseRunnable on this
 * thread half a second later.
 */
package belneza.backgroundchanger;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

class EraserSaveClickListener implements View.OnClickListener {
    final EraserActivty activity;

    EraserSaveClickListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The dialog goes up first; SaveEraseRunnable dismisses it once the image is saved.
        activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is saving");
        // The delay lets the dialog appear before the work starts.
        new Handler().postDelayed(new SaveEraseRunnable(activity), 500);
    }
}
