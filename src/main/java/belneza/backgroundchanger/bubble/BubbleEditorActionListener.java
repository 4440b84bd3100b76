/*
 * Submits the bubble input dialog when the soft keyboard reports IME_ACTION_DONE, and returns true
 * to mark that action as handled.
 */
package belneza.backgroundchanger.bubble;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class BubbleEditorActionListener implements TextView.OnEditorActionListener {
    final BubbleInputDialog dialog;

    BubbleEditorActionListener(BubbleInputDialog BubbleInputDialog) {
        super();
        dialog=BubbleInputDialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean ret=false;
        // Other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // submit keeps the dialog open when the text is over the limit, yet the action still
            // counts as handled.
            dialog.submit();
            ret=true;
        }
        return ret;
    }
}
