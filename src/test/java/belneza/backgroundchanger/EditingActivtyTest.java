/*
 * Robolectric tests of EditingActivty opened on a 100 px cut-out whose left half is green and
 * right half transparent. Touches go through the root layout to drag and pinch the picture and to
 * add, raise and delete stickers. Other steps cover stepping through backgrounds, flipping, a
 * round trip through the eraser screen, and saving to DoneActivity. Pixel checks read the bitmaps
 * behind the views rather than the screen.
 */
package belneza.backgroundchanger;

import static belneza.backgroundchanger.Pictures.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import belneza.background.changer.R;
import belneza.backgroundchanger.bubble.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditingActivtyTest {

    private static final int GREEN = 0xff20a040;
    private EditingActivty editor;
    /**
     * Touches are sent here, so they reach the stickers and the picture as a user's would.
     */
    private View root;

    @Before
    public void openOnACutOut() throws Exception {
        AdMobHelper.loadInterstitial(RuntimeEnvironment.getApplication());
        // The left half of the cut-out is green, the right half transparent.
        Bitmap cutOut = Pictures.make(100, 100, (x, y) -> x < 50 ? GREEN : Color.TRANSPARENT);
        // Saved as a file in .temp, with its URI passed in the image_Uri extra.
        String uri = Pictures.save(cutOut, new File(Environment.getExternalStorageDirectory(), ".temp/background.png")).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditingActivty.class).putExtra("image_Uri", uri);
        editor = Robolectric.buildActivity(EditingActivty.class, intent).setup().get();
        root = editor.findViewById(R.id.rootRelative);
        idleFor(100);
    }

    /**
     * Reads the bitmap held by the view's drawable, so the result does not depend on the view's
     * translation or scale.
     */
    private static int color(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * The top-left pixel of a background resource, used to tell backgrounds apart.
     */
    private int background(int drawable) {
        return BitmapFactory.decodeResource(editor.getResources(), drawable).getPixel(0, 0);
    }

    /**
     * Saves, waits, checks that the next screen is DoneActivity, and loads the picture written for
     * it.
     */
    private Bitmap save() {
        editor.findViewById(R.id.save).performClick();
        idleFor(1000);
        Intent done = shadowOf(editor).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        return Pictures.load(done.getStringExtra("imageToShare-uri"));
    }

    private StickerView addSticker(int position) {
        ((GridView) editor.findViewById(R.id.gridviewimagee)).performItemClick(null, position, position);
        idleFor(100);
        // The newest sticker is the last one in stickerViews.
        return (StickerView) editor.stickerViews.get(editor.stickerViews.size() - 1);
    }

    @Test
    public void showsTheCutOutThatAFingerMovesAndDeselectsTheSticker() {
        assertEquals(GREEN, color(editor.centerView, 10, 50));
        StickerView sticker = addSticker(0);
        assertTrue(sticker.isSelected());

        // The sticker sits in the centre, so a touch at (20, 20) misses it and moves the picture
        // by (50 − 20, 40 − 20) = (30, 20). The same touch clears the sticker's selection.
        Pictures.drag(root, 20, 20, 50, 40);
        assertEquals(30, editor.centerView.getTranslationX(), 0.01);
        assertEquals(20, editor.centerView.getTranslationY(), 0.01);
        assertFalse(sticker.isSelected());
    }

    @Test
    public void aDragAfterAPinchGoesOnFromTheFingerThatStays() {
        View zoom = (View) editor.centerView.getParent();
        Pictures.fingers(zoom, MotionEvent.ACTION_DOWN, 20, 20);
        // A second finger lands at (200, 200) as pointer index 1.
        Pictures.fingers(zoom, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 20, 20, 200, 200);
        // With no index bits, this lifts pointer 0, so the finger at (200, 200) stays down.
        Pictures.fingers(zoom, MotionEvent.ACTION_POINTER_UP, 20, 20, 200, 200);
        Pictures.fingers(zoom, MotionEvent.ACTION_MOVE, 210, 205);
        // The move to (210, 205) shifts the picture by (10, 5), measured from the finger that
        // stayed rather than from (20, 20).
        assertEquals(10, editor.centerView.getTranslationX(), 0.01);
        assertEquals(5, editor.centerView.getTranslationY(), 0.01);
    }

    @Test
    public void backgroundButtonsStepThroughTheBackgroundsAndTheBannerShowsAfterThreeTicks() {
        editor.findViewById(R.id.backgrond_button).performClick();
        assertEquals(View.VISIBLE, editor.backgroundsLayout.getVisibility());
        // Opening the panel shows bg11 first.
        assertEquals(background(R.drawable.bg11), color(editor.backgroundView, 0, 0));

        editor.findViewById(R.id.btn_forward).performClick();
        assertEquals(background(R.drawable.bg13), color(editor.backgroundView, 0, 0));
        idleFor(1000);
        // After one step and a second's wait, the banner is still hidden.
        assertEquals(View.GONE, editor.adView.getVisibility());

        editor.findViewById(R.id.btn_forward).performClick();
        editor.findViewById(R.id.btn_back).performClick();
        // Forward then back returns to the index the first forward reached, so index 2 shows bg13.
        assertEquals(2, editor.backgroundIndex);
        idleFor(4000);
        // After the third step and a longer wait, the banner appears.
        assertEquals(View.VISIBLE, editor.adView.getVisibility());

        editor.findViewById(R.id.backgrond_button).performClick();
        // The same button hides the panel again.
        assertEquals(View.INVISIBLE, editor.backgroundsLayout.getVisibility());
    }

    @Test
    public void stickersAreAddedSelectedBroughtToTopAndDeleted() {
        editor.findViewById(R.id.mirror).performClick();
        assertEquals(View.VISIBLE, editor.stickerLayout.getVisibility());
        // The mirror button opens the sticker panel with three stickers to choose from.
        assertEquals(3, ((GridView) editor.findViewById(R.id.gridviewimagee)).getAdapter().getCount());
        StickerView circle = addSticker(0);
        int cx = root.getWidth() / 2, cy = root.getHeight() / 2;
        // The first sticker appears in the saved picture at the centre of the layout.
        assertEquals(Color.rgb(230, 40, 40), save().getPixel(cx, cy));

        StickerView square = addSticker(1);
        assertSame(square, editor.selectedSticker);
        // Drags the selected square 100 px to the right, off the circle beneath it.
        Pictures.drag(root, cx, cy, cx + 100, cy);
        // The circle, now uncovered, is brought to the top when touched.
        Pictures.drag(root, cx, cy);
        assertSame(circle, editor.selectedSticker);
        assertTrue(circle.isSelected());
        assertFalse(square.isSelected());
        // Raising the circle moves it to the end of stickerViews, the top of the stack.
        assertSame(circle, editor.stickerViews.get(1));

        // (cx + 32, cy − 32) is the top-right corner of the centred circle's bitmap, where the
        // selected sticker's delete control sits, so the circle is removed.
        Pictures.drag(root, cx + 32, cy - 32);
        assertEquals(1, editor.stickerViews.size());
        assertEquals(1, editor.contentLayout.getChildCount());
        // Only the square remains, both in the list and in the layout that holds the stickers.
        assertSame(square, editor.contentLayout.getChildAt(0));

        editor.findViewById(R.id.close).performClick();
        assertEquals(View.INVISIBLE, editor.stickerLayout.getVisibility());
    }

    @Test
    public void flipMirrorsTheImageAndFlipsItBack() {
        editor.findViewById(R.id.flip).performClick();
        // After the flip, green is on the right half and transparency on the left.
        assertEquals(Color.TRANSPARENT, color(editor.centerView, 10, 50));
        assertEquals(GREEN, color(editor.centerView, 90, 50));
        // The eraser opens on the temp file, which now holds the flipped image.
        assertEquals(GREEN, Pictures.load(editor.savedUri.toString()).getPixel(90, 50));
        editor.findViewById(R.id.flip).performClick();
        // A second flip restores the original.
        assertEquals(GREEN, color(editor.centerView, 10, 50));
    }

    @Test
    public void theEraserGetsTheImageAndItsResultIsShown() throws Exception {
        editor.findViewById(R.id.eraser).performClick();
        idleFor(500);
        ShadowActivity shadow = shadowOf(editor);
        Intent eraser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EraserActivty.class.getName(), eraser.getComponent().getClassName());
        // The eraser receives the temp file's URI.
        assertEquals(editor.savedUri.toString(), eraser.getStringExtra("image_Uri"));
        // The dialog shown while the eraser is prepared has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        File erased = new File(Environment.getExternalStorageDirectory(), "Temp1/erased.png");
        String uri = Pictures.save(Pictures.make(100, 100, (x, y) -> Color.RED), erased).toString();
        // Stands in for the eraser's answer: result code 2 with the erased picture's URI.
        shadow.receiveResult(eraser, 2, new Intent().putExtra("erase_image", uri));
        assertEquals(Color.RED, color(editor.centerView, 10, 50));
        // The result file is deleted once its picture is shown.
        assertFalse(erased.exists());
        // The same result again can't be opened, so the picture stays.
        shadow.receiveResult(eraser, 2, new Intent().putExtra("erase_image", uri));
        assertEquals(Color.RED, color(editor.centerView, 10, 50));
    }

    @Test
    public void saveWritesTheChosenBackgroundAroundTheCutOut() {
        editor.findViewById(R.id.btn_forward).performClick();
        Bitmap saved = save();
        // The saved picture is as wide as the layout.
        assertEquals(root.getWidth(), saved.getWidth());
        int cy = saved.getHeight() / 2;
        assertEquals(GREEN, saved.getPixel(10, cy));
        // The transparent right half shows the chosen background, which is bg13 after one step
        // forward.
        assertEquals(background(R.drawable.bg13), saved.getPixel(saved.getWidth() - 10, cy));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksFirstAndLeavesOnYes() {
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.dialogButton_no).performClick();
        assertFalse(exit.isShowing());
        // No keeps the editor open.
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonyes).performClick();
        assertTrue(editor.isFinishing());
    }
}
