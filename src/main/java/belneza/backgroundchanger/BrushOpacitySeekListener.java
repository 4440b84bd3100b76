/*
 * Sets the eraser brush opacity from a seek bar, keeping the activity's brushOpacity field and the
 * eraser view in step.
 */
package belneza.backgroundchanger;

import android.widget.SeekBar;

class BrushOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivty activity;

    BrushOpacitySeekListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is stored unscaled, so the opacity range is the seek bar's range.
        activity.brushOpacity = progress;
        activity.eraserView.setBrushOpacity(activity.brushOpacity);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
