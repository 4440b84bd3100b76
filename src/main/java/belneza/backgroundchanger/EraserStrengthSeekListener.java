/*
 * Sets the erase level from a seek bar, storing it on the activity and passing it to the eraser
 * view.
 */
package belneza.backgroundchanger;

import android.widget.SeekBar;

class EraserStrengthSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivty activity;

    EraserStrengthSeekListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used unscaled, so the level's range is the seek bar's range.
        activity.eraseLevel = progress;
        activity.eraserView.setEraseLevel(activity.eraseLevel);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
