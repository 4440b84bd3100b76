/*
 * Draws one bitmap at its own offset inside the view and handles the touches that select, drag or
 * delete it, reporting each one through a StickerListener. The offset is centred at the first size
 * change and then moves by finger deltas. It sets both where onDraw paints and where touches hit.
 * The bitmap must be set before the view is sized or drawn, and the listener before a touch lands
 * on the bitmap.
 */
package belneza.backgroundchanger.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import belneza.backgroundchanger.ui.sticker.StickerListener;

/**
 * One sticker over the editor's picture. A finger on it selects it, brings it to the top and
 * drags it; while active it shows a frame and, at its top right corner, the delete control.
 * Touches outside its bitmap pass to the views below.
 */
public class StickerView extends View {

    private Bitmap bitmap;
    private StickerListener listener;
    /**
     * Set once the sticker has been centred, so later size changes keep the position it was
     * dragged to.
     */
    private boolean placed;
    /**
     * left and top place the bitmap's top-left corner in this view's coordinates; lastX and lastY
     * hold the previous touch point for drag deltas.
     */
    private float left, top, lastX, lastY;
    /**
     * 24 dp in pixels; at density 2 that is 48 px.
     */
    private final float controlSize;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        controlSize = 24 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.parseColor("#e73a3d"));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setLayerCallback(StickerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the frame and the delete control. They follow the view's selected state, so
     * setSelected does the same.
     */
    public void setActive(boolean active) {
        setSelected(active);
    }

    private RectF bitmapRect() {
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    private RectF deleteRect() {
        float right = left + bitmap.getWidth();
        // A square of side controlSize centred on the bitmap's top-right corner, so half of it
        // lies outside the bitmap. For example, a 100 px bitmap at (100, 100) with a 48 px control
        // gives (176, 76) to (224, 124).
        return new RectF(right - controlSize / 2, top - controlSize / 2, right + controlSize / 2, top + controlSize / 2);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // A new sticker starts in the middle.
        if (!placed) {
            left = (width - bitmap.getWidth()) / 2f;
            top = (height - bitmap.getHeight()) / 2f;
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
        if (isSelected()) {
            canvas.drawRect(bitmapRect(), framePaint);
            canvas.drawRect(deleteRect(), deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked before the bitmap test, so the part of the control outside the bitmap
                // still deletes; only a selected sticker shows the control and answers it.
                if (isSelected() && deleteRect().contains(x, y)) {
                    listener.onDelete();
                    return true;
                }
                if (!bitmapRect().contains(x, y)) {
                    // Refusing the down lets the touch reach the views below, and this view gets
                    // no more events from that gesture.
                    return false;
                }
                // Raises the view among its siblings first, then tells the listener about the new
                // order and the selection.
                bringToFront();
                listener.onMoveToTop(this);
                listener.onSelect(this);
                break;
            // Only arrives after a down this view accepted, so lastX and lastY hold that gesture's
            // previous point.
            case MotionEvent.ACTION_MOVE:
                left += x - lastX;
                top += y - lastY;
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
