/*
 * Tells the eraser view to apply its pending erase when the button is clicked.
 */
package belneza.backgroundchanger;

import android.view.View;

class CommitEraseClickListener implements View.OnClickListener {

    final EraserActivty activity;

    CommitEraseClickListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.eraserView.commitErase();
    }
}
