/*
 * Robolectric tests of EraserActivty opened on a 200 px picture in three vertical bands: red up to
 * x 50, a nearly identical red up to x 100, then blue. They check manual erasing with a brush of a
 * set size and opacity, and restoring from the original. They also cover the auto mode that
 * removes a tapped colour's area within a strength level, and saving the result back to the
 * caller.
 */
package belneza.backgroundchanger;

import static belneza.backgroundchanger.Pictures.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import belneza.background.changer.R;

@RunWith(RobolectricTestRunner.class)
public class EraserActivtyTest {

    /**
     * NEAR_RED differs from RED only in its blue channel, by 0x34 − 0x20 = 20, so auto strength 30
     * takes it and strength 10 does not.
     */
    private static final int RED = 0xffd02020, NEAR_RED = 0xffd02034, BLUE = 0xff2040d0;
    private EraserActivty eraser;
    private Bitmap original;

    @Before
    public void openOnAnImage() throws Exception {
        original = Pictures.make(200, 200, (x, y) -> x < 50 ? RED : x < 100 ? NEAR_RED : BLUE);
        String uri = Pictures.save(original, new File(Environment.getExternalStorageDirectory(), ".temp/backgroundd.png")).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivty.class).putExtra("image_Uri", uri);
        eraser = Robolectric.buildActivity(EraserActivty.class, intent).setup().get();
        idleFor(100);
    }

    private int pixel(int x, int y) {
        // Reads the eraser view's result, the picture with erasing applied.
        return eraser.eraserView.getResultBitmap().getPixel(x, y);
    }

    /**
     * setProgress fires the bar's change listener, so the activity applies the value as if the bar
     * were dragged.
     */
    private void setBar(int bar, int progress) {
        ((SeekBar) eraser.findViewById(bar)).setProgress(progress);
    }

    @Test
    public void aFingerErasesUnderTheBrushAsStronglyAsTheOpacitySays() {
        assertEquals(200, eraser.findViewById(R.id.paintlayout).getLayoutParams().width);
        assertEquals(View.VISIBLE, eraser.manualOptions.getVisibility());
        // The active mode's button is marked with this pink.
        assertEquals(Color.parseColor("#ff0066"), ((ColorDrawable) eraser.findViewById(R.id.l_erase).getBackground()).getColor());
        setBar(R.id.brush_size, 0);
        // Progress 0 still gives a 50 px brush.
        assertEquals(50, eraser.brushSize);
        Pictures.drag(eraser.eraserView, 30, 30, 170, 30);
        assertEquals(0, Color.alpha(pixel(100, 30)));
        // A 50 px brush along y 30 clears y 54, which is 24 px from the stroke.
        assertEquals(0, Color.alpha(pixel(100, 54)));
        // y 60 is 30 px away from the stroke and keeps its colour.
        assertEquals(NEAR_RED, pixel(75, 60));

        setBar(R.id.brush_opacity, 128);
        // The stroke wiggles back over (100, 150) several times, yet that pixel ends near 255 −
        // 128, so overlapping parts of one stroke do not erase more.
        Pictures.drag(eraser.eraserView, 30, 150, 90, 150, 95, 151, 100, 150, 105, 149, 110, 150, 170, 150);
        assertEquals(127, Color.alpha(pixel(100, 150)), 2);
    }

    @Test
    public void restorePaintsTheOriginalBack() {
        Pictures.drag(eraser.eraserView, 30, 30, 170, 30);
        eraser.findViewById(R.id.l_restore).performClick();
        // restoreMode is static and shared by every EraserActivty instance.
        assertTrue(EraserActivty.restoreMode);
        Pictures.drag(eraser.eraserView, 30, 30, 170, 30);
        for (int x = 0; x < 200; x += 10) {
            // Every sampled pixel on the row is back to the original's exact colour.
            assertEquals(original.getPixel(x, 30), pixel(x, 30));
        }
    }

    @Test
    public void autoRemovesTheTappedColoursAreaOnceCommittedAndResetUndoesIt() {
        eraser.findViewById(R.id.l_auto_erase).performClick();
        assertEquals(View.VISIBLE, eraser.autoOptions.getVisibility());
        assertEquals(View.INVISIBLE, eraser.manualOptions.getVisibility());
        // Level 30: the near red lies within it, the blue does not.
        Pictures.touch(eraser.eraserView, MotionEvent.ACTION_DOWN, 20, 100);
        // Tapping only picks the colour; nothing is removed until commit.
        assertEquals(RED, pixel(20, 100));
        eraser.findViewById(R.id.erase_commit).performClick();
        assertEquals(0, Color.alpha(pixel(20, 100)));
        // The near-red band goes too, down to the bottom rows.
        assertEquals(0, Color.alpha(pixel(75, 190)));
        assertEquals(BLUE, pixel(150, 100));

        eraser.findViewById(R.id.erase_reset).performClick();
        assertEquals(RED, pixel(20, 100));
        setBar(R.id.erase_strength, 10);
        setBar(R.id.erase_width, 60);
        // The width bar also sets brushSize, here to its progress of 60.
        assertEquals(60, eraser.brushSize);
        Pictures.touch(eraser.eraserView, MotionEvent.ACTION_DOWN, 20, 100);
        eraser.findViewById(R.id.erase_commit).performClick();
        assertEquals(0, Color.alpha(pixel(20, 100)));
        // At strength 10, the near red, 20 away, stays.
        assertEquals(NEAR_RED, pixel(75, 100));
    }

    @Test
    public void saveGivesTheResultBackAndBackLeavesWithoutOne() {
        Pictures.drag(eraser.eraserView, 30, 30, 170, 30);
        eraser.findViewById(R.id.eraser_save).performClick();
        idleFor(500);
        ShadowActivity shadow = shadowOf(eraser);
        assertEquals(2, shadow.getResultCode());
        String uri = shadow.getResultIntent().getStringExtra("erase_image");
        // Results are written into a Temp1 folder.
        assertTrue(uri.contains("/Temp1/"));
        Bitmap saved = Pictures.load(uri);
        assertEquals(0, Color.alpha(saved.getPixel(100, 30)));
        assertEquals(BLUE, saved.getPixel(150, 150));
        assertTrue(eraser.isFinishing());

        EraserActivty second = Robolectric.buildActivity(EraserActivty.class, eraser.getIntent()).setup().get();
        second.findViewById(R.id.eraser_back).performClick();
        assertTrue(second.isFinishing());
        // Leaving by Back gives the caller RESULT_CANCELED and no picture.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }
}
