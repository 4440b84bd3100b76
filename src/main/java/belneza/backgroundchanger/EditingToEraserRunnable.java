/*
 * Shows an interstitial ad, launches EraserActivty for a result with the saved image's Uri as a
 * string extra, then resets the eraser button tint to white and dismisses the progress dialog.
 */
package belneza.backgroundchanger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;

class EditingToEraserRunnable implements Runnable {
    final EditingActivty activity;

    EditingToEraserRunnable(EditingActivty editingActivty) {
        super();
        this.activity = editingActivty;
    }

    @Override
    public void run() {

        AdMobHelper.showInterstitial(activity.getApplicationContext());

        Intent intent = new Intent(activity, EraserActivty.class);
        intent.putExtra("image_Uri", activity.savedUri.toString());
        // The result returns to EditingActivty's onActivityResult tagged with ERASE_REQUEST_CODE.
        activity.startActivityForResult(intent, EditingActivty.ERASE_REQUEST_CODE);
        activity.eraserButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY);
        activity.progressDialog.dismiss();
    }
}
