/*
 * Applies pinch gestures to CropView by multiplying its scale by each step's factor and redrawing.
 */
package belneza.backgroundchanger;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final CropView cropView;

    ScaleListener(CropView cropView) {
        this.cropView = cropView;
    }

    @Override  public boolean onScale(ScaleGestureDetector scaleGestureDetector) {

        cropView.scale *= scaleGestureDetector.getScaleFactor();
        // Clamped to 0.1 to 5.0: a scale of 4.0 times a factor of 1.5 gives 6.0, which is stored
        // as 5.0.
        cropView.scale = Math.max(0.1f, Math.min(cropView.scale, 5.0f));
        cropView.invalidate();

        return true;
    }
}
