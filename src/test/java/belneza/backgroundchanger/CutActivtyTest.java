/*
 * Robolectric tests of CutActivty opened on a saved 300 × 300 all-blue photo. A finger traced on
 * the crop view cuts the enclosed area into resultView, and Done hands the cut-out to
 * EditingActivty through a saved file. A pinch only zooms. CropView.points is static, so the tests
 * read the trace straight from it.
 */
package belneza.backgroundchanger;

import static belneza.backgroundchanger.Pictures.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import belneza.background.changer.R;

@RunWith(RobolectricTestRunner.class)
public class CutActivtyTest {

    /**
     * Opaque blue, so the cut-out's inside can be checked against it pixel for pixel.
     */
    private static final int BLUE = 0xff2080c0;
    private CutActivty cut;

    @Before
    public void openOnAPhoto() throws Exception {
        // Home loads the interstitial that the cut screen shows.
        AdMobHelper.loadInterstitial(RuntimeEnvironment.getApplication());
        // Written under external storage as a file, and its URI is passed as a string in the
        // image_Uri extra.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        String uri = Pictures.save(Pictures.make(300, 300, (x, y) -> BLUE), photo).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutActivty.class).putExtra("image_Uri", uri);
        // setup runs the activity through create, start and resume, so the crop view is ready for
        // touches.
        cut = Robolectric.buildActivity(CutActivty.class, intent).setup().get();
    }

    @Test
    public void aTracedSquareIsCutOutAndHandedToTheEditor() {
        // The finger goes round the four corners of a 200 px square, inset 60 px from the photo's
        // edges.
        Pictures.drag(cut.crop, 60, 60, 260, 60, 260, 260, 60, 260);
        assertNotNull(((BitmapDrawable) cut.resultView.getDrawable()).getBitmap());

        cut.findViewById(R.id.done).performClick();
        idleFor(1000);
        Intent editor = shadowOf(cut).getNextStartedActivity();
        assertEquals(EditingActivty.class.getName(), editor.getComponent().getClassName());
        assertTrue(cut.isFinishing());

        Bitmap image = Pictures.load(editor.getStringExtra("image_Uri"));
        // The box starts inverted, so the first opaque pixel found sets all four edges.
        int left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Alpha above half counts as inside, so softened edges barely widen the box.
                if (Color.alpha(image.getPixel(x, y)) > 128) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // The square alone, with no wedge reaching to the photo's corner.
        assertEquals(200, right - left, 6);
        assertEquals(200, bottom - top, 6);
        // The middle of the box keeps the photo's exact colour.
        assertEquals(BLUE, image.getPixel((left + right) / 2, (top + bottom) / 2));
        // The photo's corner stays transparent, so only the traced area is kept.
        assertEquals(0, Color.alpha(image.getPixel(0, 0)));
    }

    /**
     * A two-point tap and a three-point straight line enclose no area and cut nothing. The
     * three-point bent stroke after them encloses a triangle and is cut.
     */
    @Test
    public void aTapOrAStraightStrokeCutsNothingAndATraceAfterStillDoes() {
        Pictures.drag(cut.crop, 60, 60, 61, 61);
        Pictures.drag(cut.crop, 62, 62, 160, 160, 260, 260);
        assertNull(((BitmapDrawable) cut.resultView.getDrawable()).getBitmap());
        Pictures.drag(cut.crop, 60, 260, 60, 60, 260, 60);
        assertNotNull(((BitmapDrawable) cut.resultView.getDrawable()).getBitmap());
    }

    @Test
    public void aPinchZoomsButLeavesTheTraceMadeBeforeIt() {
        Pictures.drag(cut.crop, 60, 60, 260, 60, 260, 260, 60, 260);
        // Copied before the pinch, because the static list itself is what the pinch must leave
        // unchanged.
        List<Object> traced = new ArrayList<>(CropView.points);
        Bitmap cutOut = ((BitmapDrawable) cut.resultView.getDrawable()).getBitmap();

        // Puts pointer index 1 into the action's index bits, marking the second finger as the one
        // that goes down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        Pictures.fingers(cut.crop, MotionEvent.ACTION_DOWN, 100, 100);
        Pictures.fingers(cut.crop, MotionEvent.ACTION_MOVE, 95, 95);
        Pictures.fingers(cut.crop, MotionEvent.ACTION_POINTER_DOWN | second, 95, 95, 150, 150);
        // Each step spreads the fingers by 20 px more on each axis. They go from 55 px apart per
        // axis to 255 px, about 4.6 times as far.
        for (int step = 1; step <= 5; step++) {
            Pictures.fingers(cut.crop, MotionEvent.ACTION_MOVE, 95 - 20 * step, 95 - 20 * step, 150 + 20 * step, 150 + 20 * step);
        }
        Pictures.fingers(cut.crop, MotionEvent.ACTION_POINTER_UP | second, 0, 0, 250, 250);
        Pictures.fingers(cut.crop, MotionEvent.ACTION_UP, 0, 0);

        assertTrue(cut.crop.scale > 1.2f);
        assertEquals(traced, CropView.points);
        // The same bitmap object shows that no new cut ran.
        assertSame(cutOut, ((BitmapDrawable) cut.resultView.getDrawable()).getBitmap());
    }

    @Test
    public void withNothingTracedDoneAsksForATrace() {
        cut.findViewById(R.id.done).performClick();
        idleFor(1000);
        assertEquals("please Crop it", ShadowToast.getTextOfLatestToast());
        // No progress dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(cut).getNextStartedActivity());
    }

    @Test
    public void resetStartsAFreshTrace() {
        Pictures.drag(cut.crop, 60, 60, 260, 60, 260, 260);
        CropView traced = cut.crop;
        cut.findViewById(R.id.reset).performClick();
        // Reset replaces the crop view with a new instance and empties the static trace.
        assertNotSame(traced, cut.crop);
        assertEquals(0, CropView.points.size());
    }

    @Test
    public void aPinchZoomsTheTraceWithinItsBounds() {
        // Fixes the factor at 1.5, so onScale can be called without a real gesture.
        ScaleGestureDetector pinch = new ScaleGestureDetector(cut, new ScaleListener(cut.crop)) {
            @Override
            public float getScaleFactor() {
                return 1.5f;
            }
        };
        new ScaleListener(cut.crop).onScale(pinch);
        assertEquals(1.5f, cut.crop.scale, 0.001f);
        // Points are kept in the photo's pixels whatever the zoom.
        Pictures.touch(cut.crop, MotionEvent.ACTION_DOWN, 150, 75);
        // At scale 1.5, the touch at (150, 75) maps to (150 / 1.5, 75 / 1.5) = (100, 50).
        assertEquals(new Point(100, 50), CropView.points.get(0));

        cut.crop.scale = 4.0f;
        new ScaleListener(cut.crop).onScale(pinch);
        // 4.0 × 1.5 = 6.0, which clamps to the top scale of 5.0.
        assertEquals(5.0f, cut.crop.scale, 0.001f);
    }

    @Test
    public void hintsShowAndTheHelpCloses() {
        cut.findViewById(R.id.draw_on_image).performClick();
        assertEquals("Draw on Image ", ShadowToast.getTextOfLatestToast());
        cut.findViewById(R.id.CloseView).performClick();
        // CloseView is the button and closeView is the panel it hides.
        assertEquals(View.INVISIBLE, cut.findViewById(R.id.closeView).getVisibility());
    }
}
