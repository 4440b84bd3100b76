/*
 * Captures the cut layout as a bitmap, saves it, opens EditingActivty with the saved image's Uri
 * as a string extra, then clears the preview, dismisses the progress dialog, restores the done
 * button and finishes the cut screen.
 */
package belneza.backgroundchanger;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class CutToEditingRunnable implements Runnable{
    final CutActivty activity;
    CutToEditingRunnable(CutActivty cutActivty) {
        super();
        this.activity = cutActivty;
    }

    @Override
    public void run() {
        Bitmap screenBitmap=activity.captureLayout();
        activity.saveTempImage(screenBitmap);
        Intent intent = new Intent(activity, EditingActivty.class);
        intent.putExtra("image_Uri", activity.savedUri.toString());
        activity.startActivity(intent);
        // Clearing the preview drops the view's hold on its bitmap before the activity finishes.
        activity.resultView.setImageBitmap(null);
        activity.progressDialog.dismiss();
        activity.doneButton.setVisibility(View.VISIBLE);
        activity.finish();
    }
}
