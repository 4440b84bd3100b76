/*
 * Shows a blocking progress dialog on CutActivty, then posts its pendingRunnable to run 500 ms
 * later on the current thread's looper.
 */
package belneza.backgroundchanger;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {
    final CutActivty activity;

    ShowProgressClickListener(CutActivty cutActivty) {
        super();
        this.activity = cutActivty;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Proccessing...");
        // The delay gives the dialog time to draw before the posted work runs.
        new Handler().postDelayed(activity.pendingRunnable, 500);
    }
}
