/*
 * Drives HomeActivity under Robolectric and checks what a user would see: ads that load, the
 * start, folder, menu and back actions, and an app list fetched over HTTP from a local server.
 * Each test builds a fresh activity with start(), then either moves main-looper time with idleFor
 * or, when work runs off the main thread, polls with waitFor. Clicks and swipes go through the
 * real views. appTitles and appItems are static fields, so the parse test empties them before it
 * reads them.
 */
package belneza.backgroundchanger;

import static belneza.backgroundchanger.Pictures.drag;
import static belneza.backgroundchanger.Pictures.idleFor;
import static belneza.backgroundchanger.Pictures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import appserver.AppListServer;
import belneza.background.changer.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views are laid out and respond to clicks.
     */
    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void opensOnItsScreenAndLoadsTheAds() {
        HomeActivity home = start();
        // Ad loads finish in a post to the main looper, so some looper time has to pass before
        // isLoaded() can turn true.
        idleFor(10);
        assertTrue(home.findViewById(R.id.app_grid1) instanceof GridView);
        assertTrue(AdMobHelper.interstitialAd.isLoaded());
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.native_ad)).getChildCount());
    }

    @Test
    public void startAsksForAnImageAndHandsItToTheCutScreen() {
        HomeActivity home = start();
        ShadowActivity shadow = shadowOf(home);
        home.findViewById(R.id.start).performClick();
        // Nothing starts at 699 ms and the pick starts after one more millisecond, so this pins
        // the delay at exactly 700 ms.
        idleFor(699);
        assertNull(shadow.peekNextStartedActivity());
        idleFor(1);
        // receiveResult later finds the request code by this same intent, so it has to be the
        // intent that was started for a result.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A picked content Uri has to reach the cut screen unchanged, as the string extra
        // "image_Uri".
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        Intent cut = shadow.getNextStartedActivity();
        assertEquals(CutActivty.class.getName(), cut.getComponent().getClassName());
        assertEquals("content://media/7", cut.getStringExtra("image_Uri"));
    }

    @Test
    public void myPicturesOpensTheFolderASecondLater() {
        HomeActivity home = start();
        home.findViewById(R.id.my_pictures).performClick();
        idleFor(1000);
        assertEquals(FolderActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOffersExit() {
        HomeActivity home = start();
        home.findViewById(R.id.menu).performClick();
        // The menu click opens a dialog, and getLatestDialog() returns that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceInAMoment() {
        HomeActivity home = start();
        // The first press only shows the toast. After 2000 ms the window has passed, so the press
        // at 94 only warns again. The press right after it finishes the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast());
        idleFor(2000);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void showsTheServedAppsAndOpensTheTappedOnesStorePage() throws Exception {
        // The server listens on the port and path of the app's own list address. That string needs
        // an explicit port: getPort() gives -1 without one, and the server then cannot bind.
        Uri address = Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.app_list_url));
        HttpServer server = AppListServer.start(address.getPort(), address.getPath());
        try {
            HomeActivity home = start();
            View section = home.findViewById(R.id.app_section);
            // The list loads off the main thread. waitFor gives up after about 5 s without
            // failing, and the asserts below then fail instead.
            waitFor(() -> section.getVisibility() == View.VISIBLE);
            GridView grid = (GridView) home.findViewById(R.id.app_grid1);
            assertEquals(5, grid.getAdapter().getCount());
            assertEquals("Collage Maker", grid.getAdapter().getItem(1));
            // The grid is made as wide as five columns, so the five apps sit in one row that is
            // wider than the scroll view holding it.
            assertEquals(5 * grid.getRequestedColumnWidth(), grid.getLayoutParams().width);

            // A swipe to the left brings the fifth app, past the screen's edge, into view.
            View scroll = (View) grid.getParent().getParent();
            View fifth = grid.getChildAt(4);
            // This is a precondition: before the swipe, the fifth app ends beyond the visible
            // width.
            assertTrue(fifth.getRight() > scroll.getWidth());
            // The finger goes down at x 300, moves through 250, 150, 50 and 0, and lifts at 0,
            // which is a 300 px swipe to the left.
            drag(scroll, 300, 20, 250, 20, 150, 20, 50, 20, 0, 20);
            idleFor(1000);
            // A swipe must not count as a tap, so no store page may have opened.
            assertNull(shadowOf(home).getNextStartedActivity());
            // The fifth app's right edge, shifted by the scroll offset, now falls inside the view.
            assertTrue(fifth.getRight() - scroll.getScrollX() <= scroll.getWidth());

            // This taps position 4 with id 4, the fifth app, whose package comes from the served
            // list.
            grid.performItemClick(fifth, 4, 4);
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.blur.background", store.getDataString());
        } finally {
            // stop(0) releases the port without waiting, so a later test can bind the same address
            // again.
            server.stop(0);
        }
    }

    @Test
    public void withTheServerDownTheSectionStaysHiddenAndEachLaunchIsCounted() throws Exception {
        // No server is running here, so the fetch fails. launchCount is checked to know that the
        // launch work has finished before the section is read.
        HomeActivity home = start();
        waitFor(() -> home.launchCount == 1);
        assertEquals(View.GONE, home.findViewById(R.id.app_section).getVisibility());
        assertEquals(0, HomeActivity.appItems.size());

        HomeActivity again = start();
        waitFor(() -> again.launchCount == 2);
        // Two launches in one test give 2 under this key, so the count carries across activities
        // through the preferences.
        assertEquals(2, again.prefs.getInt("Background_Changer(Pic_Magic_Editor)", 0));
        assertEquals(home.getPackageName(), again.appId);
    }

    @Test
    public void aMalformedListKeepsTheAppsReadBeforeTheFault() {
        HomeActivity home = start();
        // The lists are static and may hold entries from an earlier parse, so they are cleared to
        // count only this one.
        HomeActivity.appTitles.clear();
        HomeActivity.appItems.clear();
        // The second entry has no "package", which makes the parse throw.
        assertThrows(IllegalArgumentException.class,
                () -> home.parseAppList("[{\"title\":\"A\",\"package\":\"a.b\"},{\"title\":\"B\"}]"));
        // The first entry survives the failure, so entries are added as each one is read, not
        // after the whole list is checked.
        assertEquals(Arrays.asList("A"), HomeActivity.appTitles);
        assertEquals(Arrays.asList("a.b"), HomeActivity.appItems);
    }
}
