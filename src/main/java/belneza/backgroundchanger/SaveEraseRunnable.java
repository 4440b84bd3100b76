/*
 * Saves the erased image and returns it to the calling activity, then closes the eraser screen.
 */
package belneza.backgroundchanger;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import belneza.background.changer.R;

class SaveEraseRunnable implements Runnable {

    final EraserActivty activity;

    SaveEraseRunnable(EraserActivty activity) {
        this.activity = activity;
    }

    public void run() {
        activity.resultBitmap = activity.eraserView.getResultBitmap();
        // When the eraser view returns no bitmap, the drawing cache of the paint layout's first
        // child is used instead.
        if (activity.resultBitmap == null) {
            // Fall back to the drawing cache of the paint layout's first child
            RelativeLayout paintLayout = (RelativeLayout) activity.findViewById(R.id.paintlayout);
            View child = paintLayout.getChildAt(0);
            child.setDrawingCacheEnabled(true);
            activity.resultBitmap = child.getDrawingCache();
        }

        activity.saveBitmap(activity.resultBitmap);
        Intent intent = new Intent();
        // The caller gets result code 2, with the saved image's URI string under the key
        // erase_image.
        intent.putExtra("erase_image", activity.savedImageUri.toString());
        activity.setResult(2, intent);
        activity.progressDialog.dismiss();
        activity.finish();
    }
}
