/*
 * Robolectric tests of DoneActivity, which shows, shares and leaves a saved picture, and of
 * FolderActivity, which lists the app's pictures in a grid. Setup writes three 20 px pictures in
 * red, green and blue into the folder named after the app. Their modification times are a minute
 * apart, so their order is known. Each test then opens the screens on them and follows the intents
 * they start.
 */
package belneza.backgroundchanger;

import static belneza.backgroundchanger.Pictures.idleFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import belneza.background.changer.R;

@RunWith(RobolectricTestRunner.class)
public class DoneAndFolderTest {

    /**
     * Indexed from oldest to newest, so saved[2] has the latest modification time.
     */
    private final File[] saved = new File[3];

    @Before
    public void saveThreePictures() throws Exception {
        AdMobHelper.loadInterstitial(RuntimeEnvironment.getApplication());
        // The folder FolderActivity is expected to list.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        int[] colors = {0xffff0000, 0xff00ff00, 0xff0000ff};
        for (int i = 0; i < 3; i++) {
            int color = colors[i];
            saved[i] = new File(folder, "Echo" + i + ".png");
            Pictures.save(Pictures.make(20, 20, (x, y) -> color), saved[i]);
            // Times set a minute apart, so the newest-first order does not depend on how fast the
            // files were written.
            saved[i].setLastModified(1_700_000_000_000L + i * 60_000L);
        }
    }

    private static String uriOf(File file) {
        // A file-scheme URI, the form these tests put in the extras.
        return Uri.fromFile(file).toString();
    }

    /**
     * Starts DoneActivity through setup with the picture's URI in its imageToShare-uri extra.
     */
    private static DoneActivity done(String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoneActivity.class).putExtra("imageToShare-uri", uri);
        return Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
    }

    @Test
    public void doneShowsSharesOpensTheFolderAndGoesHome() {
        DoneActivity done = done(uriOf(saved[1]));
        ImageView shown = (ImageView) done.findViewById(R.id.share_image);
        // The green picture is the one shown.
        assertEquals(0xff00ff00, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));

        done.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse(uriOf(saved[1])), send.getParcelableExtra(Intent.EXTRA_STREAM));

        done.findViewById(R.id.folder_folder).performClick();
        assertEquals(FolderActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Opening the folder also closes the done screen.
        assertTrue(done.isFinishing());

        // A folder screen that is already open is finished too when Home is tapped on a later done
        // screen.
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        DoneActivity again = done(uriOf(saved[1]));
        again.findViewById(R.id.home).performClick();
        assertTrue(again.isFinishing());
        assertTrue(folder.isFinishing());
    }

    @Test
    public void folderListsThePicturesNewestFirstAndOpensTheTappedOne() {
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        // Newest first, by modification time.
        assertArrayEquals(new String[]{saved[2].getAbsolutePath(), saved[1].getAbsolutePath(), saved[0].getAbsolutePath()},
                folder.filePaths);
        assertEquals(3, folder.gridView.getAdapter().getCount());

        // Position 1 is the middle picture, saved[1].
        folder.gridView.performItemClick(null, 1, 1);
        Intent open = shadowOf(folder).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(uriOf(saved[1]), open.getStringExtra("imageToShare-uri"));
    }

    @Test
    public void anEmptyFolderShowsAnEmptyGrid() {
        for (File file : saved) {
            file.delete();
        }
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        // With no files, the adapter is simply empty.
        assertEquals(0, folder.gridView.getAdapter().getCount());
    }

    @Test
    public void optionsDeleteWithConfirmCancelOrCloseTheFolder() {
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        // Lets pending work run before the first grid cell is looked up.
        idleFor(100);
        folder.gridView.getChildAt(0).findViewById(R.id.photo_options).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog, and the folder stays open.
        options.findViewById(R.id.option_cancel).performClick();
        assertFalse(options.isShowing());
        assertFalse(folder.isFinishing());

        folder.showOptions(0);
        // Position 0 is the newest picture, so Delete removes saved[2] and leaves the others.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        idleFor(100);
        assertFalse(saved[2].exists());
        assertTrue(saved[1].exists());
        assertTrue(folder.isFinishing());
        // The folder screen restarts itself to show the shorter list.
        assertEquals(FolderActivity.class.getName(), shadowOf(folder).getNextStartedActivity().getComponent().getClassName());

        FolderActivity reloaded = Robolectric.buildActivity(FolderActivity.class).setup().get();
        assertEquals(2, reloaded.filePaths.length);
        reloaded.showOptions(0);
        options = ShadowDialog.getLatestDialog();
        // Close dismisses the dialog and finishes the folder screen as well.
        options.findViewById(R.id.option_close).performClick();
        assertFalse(options.isShowing());
        assertTrue(reloaded.isFinishing());
    }
}
