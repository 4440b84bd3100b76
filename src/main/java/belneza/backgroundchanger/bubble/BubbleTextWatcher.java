/*
 * After each edit, sets the dialog's counter to the weighted units still left out of MAX_LENGTH,
 * and colours it red once the text is over the limit and grey otherwise.
 */
package belneza.backgroundchanger.bubble;

import android.text.Editable;
import android.text.TextWatcher;

import belneza.backgroundchanger.util.CommonUtils;
import belneza.background.changer.R;

class BubbleTextWatcher implements TextWatcher {
    final BubbleInputDialog dialog;

    BubbleTextWatcher(BubbleInputDialog BubbleInputDialog) {
        super();
        dialog = BubbleInputDialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Characters 1 to 126 weigh 0.5 and all others 1, and the total is rounded, so "abc"
        // weighs 1.5, rounds to 2 and leaves 31.
        long cnt = CommonUtils.getWeightedLength(charSequence);
        // submit parses this number back as an integer, so it must stay a plain integer string.
        dialog.countText.setText(String.valueOf(BubbleInputDialog.MAX_LENGTH - cnt));
        // Exactly MAX_LENGTH shows 0, stays grey and may be submitted.
        if (cnt > BubbleInputDialog.MAX_LENGTH) {
            dialog.countText.setTextColor(dialog.context.getResources().getColor(R.color.red_e73a3d));
            return;
        }

        dialog.countText.setTextColor(dialog.context.getResources().getColor(R.color.grey_8b8b8b));
    }
}
