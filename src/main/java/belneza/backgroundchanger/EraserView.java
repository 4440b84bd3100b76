/*
 * Holds an untouched copy of the picture and a mutable working copy, result. Finger strokes
 * repaint result from a snapshot taken at touch-down plus the whole path so far. They erase with
 * DST_OUT or paint the original back through a shader, as EraserActivty.restoreMode says. Auto
 * mode instead flood-fills a transparent area into preview: commitErase makes it the result, and
 * clearTouchState or resetErase drop it. getResultBitmap hands out result itself.
 */
package belneza.backgroundchanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * The eraser screen's picture. A finger erases it, or paints the original back in restore mode,
 * under a round brush; in auto mode a tap removes the area around it whose colour is near the
 * tapped one, kept only once committed.
 */
public class EraserView extends View {

    /**
     * Immutable copy, used by resetErase and as the restore brush's shader.
     */
    private final Bitmap original;
    private Bitmap result;
    /** Auto erase not yet committed, or null. */
    private Bitmap preview;
    private boolean autoErase;
    private boolean touching;
    private float lastX, lastY;
    /** result as it was when the finger went down, and the path the finger has drawn since. */
    private Bitmap strokeBase;
    private final Path strokePath = new Path();
    private int brushSize, brushOpacity, eraseLevel;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the original's pixel at the same position, so restoring brings back exactly what was
     * under the brush.
     */
    private final BitmapShader originalShader;
    /**
     * DST_OUT removes as much of the picture's alpha as the brush has: opacity 255 clears fully,
     * and 128 about halves it.
     */
    private final PorterDuffXfermode eraseMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public EraserView(Context context, Bitmap bitmap) {
        super(context);
        // Copies, so erasing never changes the caller's bitmap.
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        originalShader = new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.parseColor("#ff0066"));
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        refreshCursor();
    }

    public void setBrushOpacity(int brushOpacity) {
        this.brushOpacity = brushOpacity;
    }

    public void setEraseLevel(int eraseLevel) {
        this.eraseLevel = eraseLevel;
    }

    /** Ends the stroke in progress and drops an uncommitted auto erase, back to the finger brush. */
    public void clearTouchState() {
        touching = false;
        autoErase = false;
        preview = null;
        invalidate();
    }

    public void enableAutoErase() {
        autoErase = true;
    }

    /** Redraws the brush where the finger is. */
    public void refreshCursor() {
        invalidate();
    }

    public void commitErase() {
        if (preview != null) {
            result = preview;
            preview = null;
        }
        invalidate();
    }

    public void resetErase() {
        result = original.copy(Bitmap.Config.ARGB_8888, true);
        preview = null;
        invalidate();
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view always measures to the bitmap's pixel size, ignoring the parent's limits, so
        // touch coordinates are bitmap coordinates.
        setMeasuredDimension(original.getWidth(), original.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(preview != null ? preview : result, 0, 0, null);
        if (touching && !autoErase) {
            // The circle's radius is half the stroke width, so it outlines the brush.
            canvas.drawCircle(lastX, lastY, brushSize / 2f, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (autoErase) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Taps chain on the uncommitted preview, so several areas can be removed before
                // one commit.
                preview = removeAround(preview != null ? preview : result, (int) x, (int) y);
                invalidate();
            }
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Snapshot of the picture before this stroke; paintStroke redraws from it on every
                // move.
                strokeBase = result.copy(Bitmap.Config.ARGB_8888, false);
                strokePath.reset();
                strokePath.moveTo(x, y);
            // Touch-down falls through on purpose, so the first point is already painted.
            case MotionEvent.ACTION_MOVE:
                strokePath.lineTo(x, y);
                paintStroke();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        refreshCursor();
        return true;
    }

    /**
     * Draws the whole stroke once over the picture as it was before it, so that where the stroke
     * crosses itself no pixel is erased or restored twice.
     */
    private void paintStroke() {
        brushPaint.setStrokeWidth(brushSize);
        // setColor also sets alpha to 255, so setAlpha must come after it; black only carries the
        // alpha for DST_OUT.
        brushPaint.setColor(Color.BLACK);
        if (EraserActivty.restoreMode) {
            brushPaint.setXfermode(null);
            brushPaint.setShader(originalShader);
        } else {
            brushPaint.setXfermode(eraseMode);
            brushPaint.setShader(null);
        }
        brushPaint.setAlpha(brushOpacity);
        Canvas canvas = new Canvas(result);
        // Clearing first makes result an exact copy of strokeBase. Drawn over the last frame
        // instead, strokeBase would blend with the pixels this stroke had already changed.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(strokeBase, 0, 0, null);
        canvas.drawPath(strokePath, brushPaint);
    }

    /**
     * A copy of from, with the pixels joined to (x, y) whose every channel lies within eraseLevel
     * of that pixel's made transparent.
     */
    private Bitmap removeAround(Bitmap from, int x, int y) {
        int width = from.getWidth(), height = from.getHeight();
        // A tap outside the bitmap changes nothing and returns the same bitmap.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return from;
        }
        int[] pixels = new int[width * height];
        from.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> pending = new ArrayDeque<Integer>();
        // An explicit stack of indices instead of recursion, so a large area cannot overflow the
        // call stack.
        pending.push(y * width + x);
        while (!pending.isEmpty()) {
            int index = pending.pop();
            // A pixel may be pushed by several neighbours, and seen lets only the first visit
            // count. A pixel too far from target stops the spread there.
            if (seen[index] || !near(pixels[index], target)) {
                continue;
            }
            seen[index] = true;
            pixels[index] = Color.TRANSPARENT;
            int px = index % width, py = index / width;
            // Four neighbours only, so areas touching just at a corner stay separate.
            if (px > 0) pending.push(index - 1);
            if (px < width - 1) pending.push(index + 1);
            if (py > 0) pending.push(index - width);
            if (py < height - 1) pending.push(index + width);
        }
        Bitmap erased = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        erased.setPixels(pixels, 0, width, 0, 0, width, height);
        return erased;
    }

    private boolean near(int color, int target) {
        // With eraseLevel 30 and target (255, 200, 100, 50), the pixel (255, 220, 90, 60) is near,
        // with differences 0, 20, 10, 10. The pixel (255, 240, 90, 60) is not near, as red differs
        // by 40.
        return Math.abs(Color.alpha(color) - Color.alpha(target)) <= eraseLevel
                && Math.abs(Color.red(color) - Color.red(target)) <= eraseLevel
                && Math.abs(Color.green(color) - Color.green(target)) <= eraseLevel
                && Math.abs(Color.blue(color) - Color.blue(target)) <= eraseLevel;
    }
}
