/*
 * Starts the move from editing to erasing: hides the sticker panel, tints the eraser button pink,
 * shows a blocking progress dialog and posts the activity's openEraserRunnable half a second
 * later.
 */
package belneza.backgroundchanger;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

class EditingProgressClickListener implements View.OnClickListener {
    final EditingActivty activity;

    EditingProgressClickListener(EditingActivty editingActivty) {
        super();
        activity = editingActivty;
    }

    @Override
    public void onClick(View view) {
        if (activity.stickerLayout.getVisibility() == View.VISIBLE) {
            activity.stickerLayout.setVisibility(View.INVISIBLE);
        }
        activity.eraserButton.setColorFilter(Color.parseColor("#ff0066"), PorterDuff.Mode.MULTIPLY);
        activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is saving");
        // The Handler is bound to the clicking thread's looper, so the runnable runs on that
        // thread after the 500 ms delay, once the dialog has had time to appear.
        new Handler().postDelayed(activity.openEraserRunnable, 500);
    }
}
