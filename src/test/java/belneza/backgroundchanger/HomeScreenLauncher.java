/*
 * Waits for the app section to appear, lets another 500 ms of main-looper time pass so that posted
 * work is drawn too, and then paints the window's decor view into a bitmap of the same size.
 */
package belneza.backgroundchanger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import appserver.AppListServer;
import belneza.background.changer.R;

/**
 * Starts the app under Robolectric as Android would, with the app-list server of stubs/ up, and
 * writes the home screen to target/home-screen.png. Run it as the README says; the test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenLauncher {

    @Test
    public void launch() throws Exception {
        Uri address = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.app_list_url));
        // The server is up before the activity is built, so the list is there when the activity
        // asks for it.
        HttpServer server = AppListServer.start(address.getPort(), address.getPath());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View section = home.findViewById(R.id.app_section);
            // If the section never appears, waitFor returns after about 5 s and the picture is
            // taken without the list.
            Pictures.waitFor(() -> section.getVisibility() == View.VISIBLE);
            Pictures.idleFor(500);
            View screen = home.getWindow().getDecorView();
            // The decor view must already be laid out, which setup() ensures. A width or height of
            // 0 would make createBitmap throw.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The path is relative to the working directory, and FileOutputStream does not create
            // target/, so that folder must already exist.
            File png = new File("target/home-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect here.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen written to " + png.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }
}
