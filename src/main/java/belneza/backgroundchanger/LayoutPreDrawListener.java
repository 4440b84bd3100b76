/*
 * Reads a layout's measured size just before its first draw, then applies a fixed width and height
 * to it.
 */
package belneza.backgroundchanger;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final EraserActivty activity;
    final RelativeLayout layout;
    final int width;
    final int height;

    LayoutPreDrawListener(EraserActivty activity, RelativeLayout layout, int width, int height) {
        this.activity = activity;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    public boolean onPreDraw() {
        // Removing itself first makes this run once, before the next draw.
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        // The measured size is stored before the layout params change, so these fields keep the
        // size from before resizing.
        this.measuredHeight = layout.getMeasuredHeight();
        this.measuredWidth = layout.getMeasuredWidth();
        layout.getLayoutParams().width = width;
        layout.getLayoutParams().height = height;
        layout.requestLayout();


        // Returning true lets the current draw go ahead.
        return true;
    }

    int measuredHeight;
    int measuredWidth;
}
