/*
 * Moves and scales its first child, the picture, from touches on this layout. Every event goes
 * first to a ScaleGestureDetector, whose listener multiplies the child's scale. A single-finger
 * move outside a pinch then shifts the child's translation by how far the finger went. lastX and
 * lastY carry the last finger point from one event to the next.
 */
package belneza.backgroundchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the editor's picture: one finger drags it and two fingers pinch it larger or smaller.
 */
public class ZoomView extends FrameLayout {

    /**
     * Built in init by both constructors, before any touch can arrive.
     */
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LayoutParams(width, height));
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                View content = getChildAt(0);
                // Applies the gesture's factor to the current scale and clamps it: scale 4.0 with
                // factor 1.5 gives 6.0, which is kept at 5.0. The X scale sets both axes, so the
                // picture keeps its proportions.
                float scale = Math.max(0.2f, Math.min(content.getScaleX() * detector.getScaleFactor(), 5.0f));
                content.setScaleX(scale);
                content.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            // Falls through to ACTION_DOWN on purpose, so every move also records where the finger
            // is now.
            case MotionEvent.ACTION_MOVE:
                // No drag while a pinch runs or more than one finger is down, so a pinch never
                // shifts the picture as well.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    content.setTranslationX(content.getTranslationX() + event.getX() - lastX);
                    content.setTranslationY(content.getTranslationY() + event.getY() - lastY);
                }
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The next drag goes on from the finger that stays, whatever its index becomes.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
        }
        // Claims every event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
