/*
 * Shows the finished image and offers share, open-folder and home actions. onCreate calls
 * initViews, which reads the file path in the "imageToShare-uri" extra, decodes it into the
 * preview, and gives each button a listener built with this activity. A static field exposes the
 * latest instance to other classes. Both openFolder and closeActivity finish any FolderActivity
 * instance held in that class's static field.
 */
package belneza.backgroundchanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import mehdi.sakout.fancybuttons.FancyButton;

import belneza.background.changer.R;

public class DoneActivity extends Activity {
    /**
     * Set in initViews to the newest instance, and never cleared here.
     */
    public static  Activity activity;
    FancyButton shareButton, folderButton,homeButton;

    ImageView shareImageView;
    com.facebook.ads.InterstitialAd adView;

    private void initViews(){
        setContentView(R.layout.activity_final);
        activity=this;


        shareImageView = (ImageView) findViewById(R.id.share_image);


        Bitmap b = null;
        Uri uri = Uri.parse("file://"+Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            // If opening or decoding fails, b stays null and the view keeps its layout image.
            b = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (b != null) {
            shareImageView.setImageBitmap(b);
        }

        shareButton = (FancyButton) findViewById(R.id.share);
        folderButton = (FancyButton)findViewById(R.id.folder_folder);
        homeButton =(FancyButton)findViewById(R.id.home);
        adView = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        shareButton.setOnClickListener(new DoneClickListener(this));
        folderButton.setOnClickListener(new DoneBackClickListener(this));
        homeButton.setOnClickListener(new DoneToggleClickListener(this));
    }

    @SuppressLint("WrongConstant")
    protected void shareImage(){
        // Intent extras are keyed, so the second EXTRA_TEXT below replaces the first. The receiver
        // gets read and write grants on the image URI.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri  imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        shareIntent.setType("image/png");
        shareIntent.putExtra(
                android.content.Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Background Changer");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Created by Sample Photo Studio App");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/"+getPackageName().toString());
        // setFlags replaces any earlier flags, and addFlags then adds the write grant alongside
        // the read grant.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Echo Mirror Magic"));
    }

    protected void openFolder(){
        // The old folder screen is finished before a new one starts, so only one stays on the back
        // stack.
        if(FolderActivity.instance!=null){
            FolderActivity.instance.finish();
        }
        startActivity(new Intent(this,FolderActivity.class));
        finish();
    }

    protected void closeActivity(){
        if(FolderActivity.instance!=null){
            FolderActivity.instance.finish();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // By default super finishes this screen; closeActivity then also finishes any
        // FolderActivity.
        super.onBackPressed();
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle saveInstance){
        super.onCreate(saveInstance);

        AdMobHelper.showInterstitial(getApplicationContext());
        initViews();
    }
}
