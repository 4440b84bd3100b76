/*
 * Start screen. showRunnable opens the system image picker, and onActivityResult passes the picked
 * image's Uri to CutActivty under image_Uri. In onCreate the screen loads ads, wires the buttons
 * and starts LoadAppsTask and RegisterTask. The app list comes back as a JSON body that
 * parseAppList turns into two static lists, titles for the grid and packages for its click
 * listener, kept in step by index.
 */
package belneza.backgroundchanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import belneza.background.changer.R;

/**
 * Start screen: pick a photo to cut out, open the saved pictures, the menu, and the maker's other
 * apps.
 */
public class HomeActivity extends Activity {

    /**
     * Tags the picker request so onActivityResult can tell its answer apart.
     */
    static final int PICK_IMAGE_REQUEST_CODE = 100;
    /**
     * Static, so LoadAppsTask and the grid's click listener read the latest list.
     */
    static ArrayList appTitles = new ArrayList();
    /**
     * Package names, parallel to appTitles: entry i of each belongs to the same app.
     */
    static ArrayList appItems = new ArrayList();
    static ArrayAdapter appAdapter;
    /**
     * Static, and set in onCreate before LoadAppsTask is started.
     */
    static String appListUrl;
    Handler handler = new Handler();
    Runnable lateRunnable = new OpenFolderRunnable(this);
    Runnable showRunnable = new Runnable() {
        public void run() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
        }
    };
    String regId;
    String appId;
    SharedPreferences prefs;
    int launchCount;
    /**
     * True between a first back press and the runnable that clears it.
     */
    boolean busy;

    /**
     * Sizes the one-row grid to hold every column side by side.
     */
    static void resizeGrid(GridView grid) {
        ViewGroup.LayoutParams params = grid.getLayoutParams();
        // With 5 apps and a requested column width of 120 px, the grid gets 600 px.
        params.width = appItems.size() * grid.getRequestedColumnWidth();
        grid.setLayoutParams(params);
    }

    /**
     * Reads a JSON array of apps, each with a title and a package. A body that is not such an
     * array throws IllegalArgumentException, keeping the apps read before it.
     */
    void parseAppList(String response) {
        try {
            JSONArray apps = new JSONArray(response);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                String title = app.getString("title");
                // The title and the package are both read before either add, so a bad entry throws
                // with both lists still the same length.
                appItems.add(app.getString("package"));
                appTitles.add(title);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    void showAppSection() {
        // The adapter wraps the static appTitles list itself, not a copy.
        appAdapter = new ArrayAdapter(this, R.layout.app_grid_item, appTitles);
        findViewById(R.id.app_section).setVisibility(View.VISIBLE);
    }

    void showMenu() {
        Dialog menu = new Dialog(this, R.style.CustomDialogTheme);
        menu.setContentView(R.layout.dialog_home_menu);
        menu.findViewById(R.id.menu_exit).setOnClickListener(new HomeExitClickListener(this));
        menu.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // appListUrl comes from a string resource; appId is this app's package name.
        appListUrl = getString(R.string.app_list_url);
        appId = getPackageName();
        prefs = getSharedPreferences("home", MODE_PRIVATE);

        AdMobHelper.loadInterstitial(this);
        FacebookInterstitialAds.loadInterstitial(this);
        NativeAdLoader.loadNativeAd((LinearLayout) findViewById(R.id.native_ad), this);

        findViewById(R.id.start).setOnClickListener(new HomeDelayedShowClickListener(this));
        findViewById(R.id.my_pictures).setOnClickListener(new HomeLateClickListener(this));
        findViewById(R.id.menu).setOnClickListener(new HomeMenuClickListener(this));

        new LoadAppsTask(this).execute();
        new RegisterTask(this).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick continues; a cancelled picker gives RESULT_CANCELED and changes
        // nothing.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CutActivty.class);
            intent.putExtra("image_Uri", data.getData().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back only warns; a second one within two seconds leaves.
        if (busy) {
            super.onBackPressed();
            return;
        }
        busy = true;
        Toast.makeText(this, "Press back again to leave", Toast.LENGTH_SHORT).show();
        handler.postDelayed(new ResetBusyFlagRunnable(this), 2000);
    }
}
