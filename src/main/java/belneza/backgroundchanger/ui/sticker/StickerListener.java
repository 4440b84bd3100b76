/*
 * Callbacks StickerView makes from touches: a tap on its delete control, and a touch that raises
 * and selects it.
 */
package belneza.backgroundchanger.ui.sticker;

import belneza.backgroundchanger.bubble.StickerView;

/**
 * What a sticker reports: a touch on it, its delete control, and being brought to the top.
 */
public interface StickerListener {

    void onSelect(StickerView sticker);

    void onDelete();

    void onMoveToTop(StickerView sticker);
}
