/*
 * Erase and restore tab handler: marks the clicked tab and sets the static mode flags so exactly
 * one is true. It also resets the eraser view's touch state and shows the manual brush options.
 */
package belneza.backgroundchanger;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

class ManualEraseClickListener implements View.OnClickListener {
    final EraserActivty activity;
    final boolean restore;

    /**
     * restore picks the restore tab, else the erase tab.
     */
    ManualEraseClickListener(EraserActivty activity, boolean restore) {
        this.activity = activity;
        this.restore = restore;
    }

    public void onClick(View view) {
        // As the auto tab: only the clicked tab keeps the accent.
        if (activity.selectedTab != null) {
            activity.selectedTab.setBackgroundColor(Color.parseColor("#353556"));
        }
        activity.selectedTab = (LinearLayout) view;
        activity.selectedTab.setBackgroundColor(Color.parseColor("#ff0066"));
        EraserActivty.restoreMode = restore;
        EraserActivty.eraseMode = !restore;
        EraserActivty.autoEraseMode = false;
        // Switching tabs drops an auto erase that was not committed.
        activity.eraserView.clearTouchState();
        activity.eraserView.refreshCursor();
        activity.manualOptions.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the auto options' space so the layout does not shift.
        activity.autoOptions.setVisibility(View.INVISIBLE);
    }
}
