package belneza.backgroundchanger;

import android.widget.SeekBar;

class EraserWidthSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivty activity;

    EraserWidthSeekListener(EraserActivty activity) {
        this.activity = activity;
    }

    /**
     * Progress is stored unscaled as brushSize and passed straight to the eraser view.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.brushSize = progress;
        activity.eraserView.setBrushSize(activity.brushSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
