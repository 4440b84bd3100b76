/*
 * Lets a finger trace a closed outline on a photo and cuts the photo along it. Touches become
 * points in the static list, divided by scale so they stay in bitmap coordinates however far the
 * canvas is zoomed. outline() joins them both for drawing and for getCroppedBitmap. A finished
 * stroke that encloses at least 16 square pixels calls the hosting CutActivty. Points of earlier
 * strokes stay in the list, so each new stroke extends the same outline.
 */
package belneza.backgroundchanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo and the outline a finger traces on it; the outline's points are kept in bitmap
 * coordinates. Pinching zooms through ScaleListener, and lifting the finger shows the cut-out.
 */
public class CropView extends View {

    /**
     * Static, so CutActivty reads the outline of the newest CropView; each new one starts empty.
     */
    static List points = new ArrayList();
    private static Bitmap source;
    /**
     * Zoom factor; onDraw applies it to the canvas and onTouchEvent divides it out of touch
     * coordinates.
     */
    float scale = 1.0f;
    /**
     * Index in points where the current stroke began, so a pinch can drop just that stroke.
     */
    private int strokeStart;
    private boolean pinching;
    private final ScaleGestureDetector scaleDetector;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        source = bitmap;
        points = new ArrayList();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setColor(Color.parseColor("#ff0066"));
    }

    /** The traced points joined in order, starting at the first. */
    static Path outline() {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point point = (Point) points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }

    /**
     * Whether the outline, closed, encloses enough area to cut out (twice the area, by the shoelace
     * formula). Under 16 square px, applyMask's 40 px feather fades the cut-out to nothing.
     */
    private static boolean enclosesArea() {
        long twiceArea = 0;
        for (int i = 0; i < points.size(); i++) {
            Point a = (Point) points.get(i);
            Point b = (Point) points.get((i + 1) % points.size());
            // Worked case: the square (0,0),(4,0),(4,4),(0,4) gives 0 + 16 + 16 + 0 = 32, exactly
            // the limit. With fewer than three points the terms cancel to 0, and an empty list
            // also gives 0.
            twiceArea += (long) a.x * b.y - (long) b.x * a.y;
        }
        return Math.abs(twiceArea) >= 2 * 16;
    }

    /** The source bitmap cut along the outline, transparent outside it. */
    static Bitmap getCroppedBitmap() {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is filled with the default opaque paint, which also closes it; SRC_IN then
        // keeps source pixels only where that fill has alpha.
        canvas.drawPath(outline(), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Scaling the canvas zooms the bitmap and the outline together, since both are in bitmap
        // coordinates.
        canvas.scale(scale, scale);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawPath(outline(), outlinePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, even during a stroke, so it can notice a pinch starting.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokeStart = points.size();
            pinching = false;
        }
        if (event.getPointerCount() > 1 && !pinching) {
            // A second finger makes this a pinch, which traces and cuts nothing: the points that
            // the first finger added go as well.
            pinching = true;
            points.subList(strokeStart, points.size()).clear();
            invalidate();
        }
        if (pinching) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With scale 2, a touch at (300, 400) is stored as (150, 200).
                points.add(new Point((int) (event.getX() / scale), (int) (event.getY() / scale)));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only a stroke drawn without a pinch reaches here. The view's context must be a
                // CutActivty, else the cast throws.
                if (enclosesArea()) {
                    ((CutActivty) getContext()).applyMask(true);
                }
                break;
        }
        return true;
    }
}
