/*
 * Stores a text string on an otherwise empty View; nothing shown here draws or measures that text.
 */
package belneza.backgroundchanger.bubble;

import android.content.Context;
import android.view.View;

/**
 * A text bubble whose text BubbleInputDialog edits.
 */
public class BubbleItem extends View {

    private String text;

    public BubbleItem(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
