/*
 * Lets the done label submit the bubble input dialog, running the same length check and callback
 * path as the keyboard's done action.
 */
package belneza.backgroundchanger.bubble;

import android.view.View;

class BubbleDoneClickListener implements View.OnClickListener{
    final BubbleInputDialog dialog;

    BubbleDoneClickListener(BubbleInputDialog BubbleInputDialog) {
        super();
        dialog=BubbleInputDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submit();
    }
}
