/*
 * Prepares the editing screen for saving and then calls saveImage: closes the sticker panel,
 * deselects the current sticker if there is one, and tints the save button pink.
 */
package belneza.backgroundchanger;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class EditingSaveClickListener implements View.OnClickListener{
    final EditingActivty activity;

    EditingSaveClickListener(EditingActivty editingActivty) {
        super();
        activity = editingActivty;
    }

    @Override
    public void onClick(View view) {
        if (activity.stickerLayout.getVisibility() == View.VISIBLE) {
            activity.stickerLayout.setVisibility(View.INVISIBLE);
        }
        // selectedSticker is null when no sticker is chosen, and deselection is then skipped.
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setSelected(false);
        }
        activity.saveButton.setColorFilter(Color.parseColor("#ff0066"), PorterDuff.Mode.MULTIPLY);
        activity.saveImage();
    }
}
