/*
 * Callback that receives the edited bubble view and its final text after the dialog submits.
 */
package belneza.backgroundchanger.bubble;

import android.view.View;

public interface BubbleInputCallback {

    void onInputDone(View bubbleItem, String text);
}
