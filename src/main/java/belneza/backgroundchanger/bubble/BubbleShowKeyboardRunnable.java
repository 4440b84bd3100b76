/*
 * Toggles the soft keyboard for the bubble dialog's input field; the dialog posts it 500 ms after
 * showing.
 */
package belneza.backgroundchanger.bubble;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class BubbleShowKeyboardRunnable implements Runnable {
    final BubbleInputDialog dialog;
    BubbleShowKeyboardRunnable(BubbleInputDialog BubbleInputDialog) {
        super();
        dialog=BubbleInputDialog;
    }

    @Override
    public void run() {
        (( InputMethodManager ) dialog.inputField.getContext().getSystemService( Context.INPUT_METHOD_SERVICE )).toggleSoftInput( 0,
                InputMethodManager.HIDE_NOT_ALWAYS );
    }
}
