/*
 * Provides test helpers that build bitmaps pixel by pixel from a Painter, write them as PNG files
 * and read them back through a file Uri. They also send synthetic MotionEvents straight to a
 * view's dispatchTouchEvent and move the main looper on. There are two ways to move it: idleFor
 * advances the looper's clock in steps, while waitFor sleeps in real time so background threads
 * can finish, then runs whatever they posted.
 */
package belneza.backgroundchanger;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Made pictures, finger events and waiting, for the tests. */
final class Pictures {

    /**
     * Returns the ARGB colour for pixel x, y. make calls it once per pixel, column by column.
     */
    interface Painter {
        int color(int x, int y);
    }

    /**
     * Costs width × height setPixel calls, for example 10,000 for 100 × 100, so it is meant for
     * small images. A width or height of 0 makes createBitmap throw.
     */
    static Bitmap make(int width, int height, Painter painter) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, painter.color(x, y));
            }
        }
        return bitmap;
    }

    static Uri save(Bitmap bitmap, File file) throws IOException {
        // The file needs a parent folder in its path: getParentFile() is null for a bare name.
        // mkdirs creates the folder when it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Bitmap load(String uri) {
        // Only file Uris work, because getPath() of a content Uri is not a file path. decodeFile
        // gives null when the file cannot be decoded.
        return BitmapFactory.decodeFile(Uri.parse(uri).getPath());
    }

    static void touch(View view, int action, float x, float y) {
        fingers(view, action, x, y);
    }

    /** One event of several fingers, at x,y pairs in pointer id order. */
    static void fingers(View view, int action, float... xy) {
        // A trailing odd value is dropped, so 5 values make 2 fingers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0 to count - 1, in the order the pairs are given.
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state, buttons, device, edge flags,
        // source or flags. For a second finger the caller must put the pointer index into action
        // itself.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, so a view must not keep it.
        event.recycle();
    }

    /** A finger down at the first point, along the others, and up at the last. */
    static void drag(View view, float... xy) {
        // xy needs at least one pair, or reading it throws. The last point gets both a MOVE and
        // the UP: drag(v, 0, 0, 10, 0) sends down at 0,0, a move to 10,0 and up at 10,0.
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    /** Lets time pass on the main looper in short steps, so that posts made on the way run too. */
    static void idleFor(long millis) {
        // Steps are at most 50 ms, so 120 runs as 50, 50 and 20, and tasks due in between run in
        // order. A zero or negative value does nothing.
        for (long step; millis > 0; millis -= step) {
            step = Math.min(millis, 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** Runs the main looper until done holds, for background work such as an AsyncTask. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This runs at most 200 rounds, about 5 s of real sleep, and returns without failing if
        // done never holds. idle() runs the tasks that are due without moving the clock.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Pictures() {
    }
}
