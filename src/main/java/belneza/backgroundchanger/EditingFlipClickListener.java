/*
 * Editor's mirror button: it swaps the activity's selectedBitmap and flippedBitmap fields rather
 * than flipping pixels, then redraws the centre view and rewrites the temp image from the new
 * selection.
 */
package belneza.backgroundchanger;

import android.graphics.Bitmap;
import android.view.View;

class EditingFlipClickListener implements View.OnClickListener {
    final EditingActivty activity;

    EditingFlipClickListener(EditingActivty editingActivty) {
        super();
        activity = editingActivty;
    }

    @Override
    public void onClick(View view) {
        // The shown and the mirrored image trade places, so a second click shows the first again.
        Bitmap shown = activity.selectedBitmap;
        activity.selectedBitmap = activity.flippedBitmap;
        activity.flippedBitmap = shown;
        activity.refreshCenterView();
        // The eraser opens on the temp file, so it must hold the picture now shown.
        activity.saveTempImage(activity.selectedBitmap);
    }
}
