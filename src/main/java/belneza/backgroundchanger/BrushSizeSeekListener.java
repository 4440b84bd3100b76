/*
 * Sets the eraser brush size from a seek bar, keeping the activity's brushSize field and the
 * eraser view in step.
 */
package belneza.backgroundchanger;

import android.widget.SeekBar;

class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivty activity;

    BrushSizeSeekListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fixed offset sets the smallest brush at 50, so progress 0 gives 50 and progress 100
        // gives 150.
        activity.brushSize = progress + 50;
        activity.eraserView.setBrushSize(activity.brushSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
