/*
 * Saves the edited image and opens DoneActivity to share it, then closes the editor.
 */
package belneza.backgroundchanger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;

class ShareAndFinishRunnable implements Runnable {

    final EditingActivty activity;

    ShareAndFinishRunnable(EditingActivty activity) {
        this.activity = activity;
    }

    public void run() {
        // The root view is captured and saved first, so savedImageUri is set before it is placed
        // in the intent.
        activity.saveBitmap(activity.captureRootView());

        Intent intent = new Intent(activity, DoneActivity.class);
        intent.putExtra("imageToShare-uri", activity.savedImageUri.toString());
        activity.startActivity(intent);
        activity.progressDialog.dismiss();

        // The save button's tint is reset to white before the activity finishes.
        activity.saveButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY);
        activity.finish();
    }
}
