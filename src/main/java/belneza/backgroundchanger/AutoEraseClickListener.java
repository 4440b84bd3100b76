/*
 * Switches the eraser screen into auto-erase mode: it highlights the tab, sets the static mode
 * flags and reconfigures the eraser view.
 */
package belneza.backgroundchanger;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import belneza.background.changer.R;

class AutoEraseClickListener implements View.OnClickListener {

    final EraserActivty activity;

    AutoEraseClickListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // On the first click no tab has been selected yet, so there is no previous highlight to
        // reset.
        if (activity.selectedTab != null) {
            activity.selectedTab.setBackgroundColor(Color.parseColor("#353556"));
        }

        activity.selectedTab = (LinearLayout) activity.findViewById(R.id.l_auto_erase);
        activity.selectedTab.setBackgroundColor(Color.parseColor("#ff0066"));
        // The three static mode flags are kept exclusive, with only auto-erase left true.
        EraserActivty.restoreMode = false;
        EraserActivty.eraseMode = false;
        EraserActivty.autoEraseMode = true;
        // Touch state is cleared before auto-erase is enabled, so a stroke started in an earlier
        // mode does not carry over.
        activity.eraserView.clearTouchState();
        activity.eraserView.enableAutoErase();
        activity.eraserView.refreshCursor();
        // Manual options are hidden and auto options are shown.
        activity.manualOptions.setVisibility(View.INVISIBLE);
        activity.autoOptions.setVisibility(View.VISIBLE);
    }
}
