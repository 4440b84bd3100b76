package belneza.backgroundchanger.bubble;

import android.view.KeyEvent;
import android.widget.TextView;

class BubbleEditorActionListener implements TextView.OnEditorActionListener {
    final BubbleInputDialog dialog;

    BubbleEditorActionListener(BubbleInputDialog BubbleInputDialog) {
        super();
        dialog=BubbleInputDialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean ret=false;
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false and get default handling.
        if (i == 6) {
            dialog.submit();
            ret=true;
        }
        return ret;
    }
}
