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
    }
}
