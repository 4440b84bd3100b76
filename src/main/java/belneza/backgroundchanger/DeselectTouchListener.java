package belneza.backgroundchanger;

import android.view.MotionEvent;
import android.view.View;

class DeselectTouchListener implements View.OnTouchListener {

    final EditingActivty activity;

    DeselectTouchListener(EditingActivty activity) {
        this.activity = activity;
    }

    /**
     * Deactivates the selected sticker on any touch, when one exists, so tapping elsewhere clears
     * the selection.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.selectedSticker != null)
            activity.selectedSticker.setActive(false);
        // Returning false leaves the event unconsumed, so other handlers still receive the touch.
        return false;
    }
}
