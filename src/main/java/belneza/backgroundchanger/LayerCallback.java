/*
 * Handles sticker callbacks for one StickerView on the editing screen, keeping the activity's
 * stickerViews list, its contentLayout and selectedSticker consistent.
 */
package belneza.backgroundchanger;

import belneza.backgroundchanger.ui.sticker.StickerListener;
import belneza.backgroundchanger.bubble.StickerView;

class LayerCallback implements StickerListener {

    final StickerView layer;
    final EditingActivty activity;

    LayerCallback(EditingActivty activity, StickerView layer) {
        this.activity = activity;
        this.layer = layer;
    }

    public void onSelect(StickerView sticker) {
        // A previous selection must exist, because it is deactivated before the new sticker
        // becomes the active one.
        activity.selectedSticker.setActive(false);
        activity.selectedSticker = sticker;
        activity.selectedSticker.setActive(true);
    }

    public void onDelete() {
        // The layer is removed from both the list and the layout, so neither still refers to it.
        activity.stickerViews.remove(this.layer);
        activity.contentLayout.removeView(this.layer);
    }

    public void onMoveToTop(StickerView sticker) {
        int index = activity.stickerViews.indexOf(sticker);
        // Move the sticker to the end of the list so it is handled last
        if (index != activity.stickerViews.size() - 1) {
            StickerView moved = (StickerView) activity.stickerViews.remove(index);
            activity.stickerViews.add(activity.stickerViews.size(), moved);
        }

    }
}
