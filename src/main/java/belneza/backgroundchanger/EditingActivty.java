/*
 * Editing screen where the cut-out image sits over one of the bundled backgrounds and stickers can
 * be layered on top. onCreate decodes the image from the "image_Uri" extra into originalBitmap and
 * the working selectedBitmap, precomputes a mirrored copy, writes a temp PNG, and wires the
 * buttons with listener objects built with this activity. Sticker file names are read from the
 * "sticker" asset folder into a grid. The eraser result comes back through onActivityResult and
 * replaces selectedBitmap and its flip. saveImage shows a progress dialog and posts saveRunnable
 * after a second, and saveBitmap writes a timestamped PNG into a folder named after the app and
 * has it scanned.
 */
package belneza.backgroundchanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

import belneza.background.changer.R;
import belneza.backgroundchanger.bubble.StickerView;

public class EditingActivty extends Activity {
    RelativeLayout contentLayout;
    ImageView backgroundView, centerView,closeView;
    RelativeLayout zoomPanLayout,backgroundsLayout;
    FancyButton backButton, forwardButton;
    ImageButton backgroundButton, eraserButton,flipButton,
            mirrorButton, saveButton;

    // Uri's
    Uri imageUri, savedUri, savedImageUri;
    Bitmap selectedBitmap, originalBitmap;

    boolean zoomEnabled;
    Bitmap flippedBitmap;
    /**
     * Request code matched in onActivityResult, together with result code 2, to accept an erased
     * image.
     */
    public static int ERASE_REQUEST_CODE = 200;
    ProgressDialog progressDialog;
    AdView adView;
    StickerAdapter adapter;
    final Context context = this;
    Runnable openEraserRunnable = new EditingToEraserRunnable(this);
    private Runnable saveRunnable = new ShareAndFinishRunnable(this);
    /**
     * Incremented on every scheduleTick call.
     */
    int tickCount = 0;
    private GridView stickerGrid;
    StickerView selectedSticker;
    /**
     * Alternates between 1000 and 4000 ms on each scheduleTick call.
     */
    private int DELAY = 1000;
    LinearLayout stickerLayout;
    /**
     * Starts at 1, the id whose drawable cerateXmlEditeter shows first.
     */
    int backgroundIndex = 1;
    Handler showHandler = new Handler();
    AssetManager assetManager;
    boolean savedFlag = false;
    /**
     * Raw list of every StickerView that addSticker places, in the order they were added.
     */
    ArrayList stickerViews;
    ArrayList<String> stickerpath = new ArrayList<String>();
    int selectedIndex = 0;
    int imgWidth, imgHeight, displayWidth, displayHeight;
    String path;

    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the flag on the previous selection first, so through this method only one sticker
     * holds the selected state at a time.
     */
    private void selectSticker(StickerView stickerView) {
        if (selectedSticker != null)
            selectedSticker.setSelected(false);
        selectedSticker = stickerView;
        stickerView.setSelected(true);
    }

    /**
     * Stops at the first entry that fails to delete, leaving the rest in place; a null or missing
     * path returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * The null MIME type lets the scanner infer the type from the file extension;
     * EditingScanListener receives the completion callback.
     */
    private void scanFile(File imageFile) {
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{imageFile.toString()}, null,
                new EditingScanListener(this));
    }

    /**
     * Each sticker fills the content layout, and later ones are drawn on top. The new sticker is
     * tracked in stickerViews and becomes the selected one.
     */
    final void addSticker(Bitmap bitmap) {
        StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        // The callback gets both this activity and the new view, so it can act on that specific
        // sticker.
        stickerView.setLayerCallback(new LayerCallback(this,stickerView));
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);

        contentLayout.addView(stickerView, lp);
        stickerViews.add(stickerView);
        selectSticker(stickerView);
    }

    //Tick Method
    final void scheduleTick() {
        // Posts with the delay current before the toggle: the first call waits 1000 ms and sets
        // 4000, the next waits 4000 and sets 1000 again.
        tickCount++;
        new Handler().postDelayed(new ShowControlsRunnable(this),DELAY);
        if (DELAY == 4000) {
            DELAY = 1000;
        } else {
            DELAY = 4000;
        }
    }

    public void showExitDialog() {
        final Dialog exitbox = new Dialog(context,R.style.CustomDialogTheme);
        exitbox.setContentView(R.layout.dialogbox_back);
        Button noButton = (Button) exitbox.findViewById(R.id.dialogButton_no);
        Button yesButton = (Button) exitbox.findViewById(R.id.dialogButtonyes);
        yesButton.setOnClickListener(new FinishClickListener(this));
        noButton.setOnClickListener(new CancelDialogClickListener(this,exitbox));
        exitbox.show();
    }

    /**
     * Ids 1 to 17 each map to one drawable in a fixed, non-sequential order; any other id leaves
     * the current background unchanged.
     */
    public void setBackground(int id) {
        switch (id) {
            case 1:
                backgroundView.setImageResource(R.drawable.bg11);
                break;
            case 2:
                backgroundView.setImageResource(R.drawable.bg13);
                break;
            case 3:
                backgroundView.setImageResource(R.drawable.bg10);
                break;
            case 4:
                backgroundView.setImageResource(R.drawable.bg8);
                break;
            case 5:
                backgroundView.setImageResource(R.drawable.bg6);
                break;
            case 6:
                backgroundView.setImageResource(R.drawable.bg17);
                break;
            case 7:
                backgroundView.setImageResource(R.drawable.bg5);
                break;
            case 8:
                backgroundView.setImageResource(R.drawable.bg7);
                break;
            case 9:
                backgroundView.setImageResource(R.drawable.bg14);
                break;
            case 10:
                backgroundView.setImageResource(R.drawable.bg1);
                break;
            case 11:
                backgroundView.setImageResource(R.drawable.bg15);
                break;
            case 12:
                backgroundView.setImageResource(R.drawable.bg9);
                break;
            case 13:
                backgroundView.setImageResource(R.drawable.bg16);
                break;
            case 14:
                backgroundView.setImageResource(R.drawable.bg4);
                break;
            case 15:
                backgroundView.setImageResource(R.drawable.bg12);
                break;
            case 16:
                backgroundView.setImageResource(R.drawable.bg2);
                break;
            case 17:
                backgroundView.setImageResource(R.drawable.bg3);
                break;
        }
    }

    // Saving Image to the app folder and the Gallery
    public void saveBitmap(Bitmap bitmap) {

        File sd = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/"
                + getResources().getString(R.string.app_name) + "/");
        sd.mkdirs();
        // In the SimpleDateFormat pattern, SS is the millisecond field, so two saves in the same
        // millisecond share a name and the second overwrites the first.
        File dest = new File(sd, "Echo"
                + new SimpleDateFormat("yyyyMMddHHmmssSS")
                .format(new Date()) + ".png");
        // Set before writing, so it points to the file even when compression fails; the scan below
        // also runs in that case.
        savedImageUri = Uri.fromFile(dest);
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        scanFile(dest);
    }

    //  Flipping Working
    public Bitmap flipHorizontal(Bitmap source) {
        // preScale(-1, 1) mirrors across the vertical axis; createBitmap shifts the result back to
        // the origin, keeping the source's width and height.
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap b = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, false);
        // The density decides how the bitmap is scaled when drawn onto a Canvas with a different
        // density.
        b.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return b;

    }

    // Front Xml Views
    public void cerateXmlEditeter() {

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        centerView = (ImageView) findViewById(R.id.centerView4);
        backgroundView = (ImageView) findViewById(R.id.background);
        backButton = (FancyButton) findViewById(R.id.btn_back);
        forwardButton = (FancyButton) findViewById(R.id.btn_forward);

        backgroundView.setImageResource(R.drawable.bg11);
        // selectedBitmap must already be decoded, because this only shows whatever it holds.
        refreshCenterView();
        // The ad is requested first and the view is then hidden, so it takes no space in the
        // layout.
        adView.setVisibility(View.GONE);

        backButton.setOnClickListener(new UndoClickListener(this));
        forwardButton.setOnClickListener(new RedoClickListener(this));
    }

    public void refreshCenterView() {
        // Every change to selectedBitmap needs this call before it shows on screen.
        centerView.setImageBitmap(selectedBitmap);
    }

    public void saveTempImage(Bitmap image) {
        File sd = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/.temp/");
        sd.mkdirs();
        // Fixed name, so each call overwrites the last temp copy; savedUri is set even if the
        // write fails.
        File dest = new File(sd, "backgroundd" + ".png");

        savedUri = Uri.fromFile(dest);
        try (OutputStream out = new FileOutputStream(dest)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        scanFile(dest);
    }

    // Capturing Bitmap of the layout Image
    public Bitmap captureRootView() {
        View view = findViewById(R.id.rootRelative);
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // Copies the drawing cache before disabling it, because disabling releases the cached
        // bitmap. The copy only supplies the size, since the view is then drawn fresh into an
        // ARGB_8888 bitmap.
        bitmap = Bitmap.createBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        Bitmap capture = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capture);
        view.draw(canvas);
        return capture;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap erasedBitmap = null;
        super.onActivityResult(requestCode, resultCode, data);
        // The extra holds a URI string for the erased image. flippedBitmap is rebuilt so a later
        // flip uses the erased version; an image that can't be read leaves the current one.
        if (requestCode == ERASE_REQUEST_CODE && resultCode == 2) {
            // data is assumed non-null here, whenever the code and result pair matches.
            imageUri = Uri.parse(data.getStringExtra("erase_image"));
            try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                erasedBitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (erasedBitmap != null) {
                selectedBitmap = erasedBitmap;
                flippedBitmap = flipHorizontal(selectedBitmap);
                refreshCenterView();
            }
            // The clean-up runs whether or not decoding succeeded, and deletes only direct
            // entries: File.delete fails on a nonempty subdirectory, which then stays.
            File directory = new File(Environment.getExternalStorageDirectory()
                    + "/Temp1");
            if (directory.isDirectory()) {
                String[] children = directory.list();
                for (int i = 0; i < children.length; i++) {
                    new File(directory, children[i]).delete();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; it only opens the exit
        // dialog.
        showExitDialog();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editeter);
        assetManager = getAssets();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;
        // Creates a custom ZoomCross
        ZoomView zoomView = (ZoomView) findViewById(R.id.zoomView);
        ZoomView zoomingFingers = new ZoomView(this, displayWidth,
                displayHeight);
        backgroundsLayout= (RelativeLayout) findViewById(R.id.backgrounds);
        // Hidden until a listener makes the background picker visible.
        backgroundsLayout.setVisibility(View.INVISIBLE);
        stickerViews = new ArrayList();
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content_root);
        closeView=(ImageView)findViewById(R.id.close);
        closeView.setOnClickListener(new HideFrameClickListener(this));
        zoomView.setOnTouchListener(new DeselectTouchListener(this));

        // Image Set to imageview
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            // If decoding fails, originalBitmap stays null and no buttons, listeners or sticker
            // grid are set up.
            originalBitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both fields refer to the same bitmap until an erase replaces selectedBitmap.
        selectedBitmap = originalBitmap;

        if (selectedBitmap != null) {
            imgWidth = originalBitmap.getWidth();
            imgHeight = originalBitmap.getHeight();
            saveTempImage(selectedBitmap);
            // Front Xml Buttons
            saveButton = (ImageButton) findViewById(R.id.save);
            eraserButton = (ImageButton) findViewById(R.id.eraser);
            flipButton = (ImageButton) findViewById(R.id.flip);
            mirrorButton = (ImageButton) findViewById(R.id.mirror);
            backgroundButton = (ImageButton) findViewById(R.id.backgrond_button);
            zoomPanLayout = (RelativeLayout) findViewById(R.id.ZoomPan_Layout);
            ImageButton closeZoomPan = (ImageButton) findViewById(R.id.close_zoom_pan);
            closeZoomPan.setOnClickListener(new HideButtonClickListener(this,closeZoomPan));
            // The mirrored copy is built up front and rebuilt after each erase, so it always
            // matches the current selectedBitmap.
            flippedBitmap = flipHorizontal(selectedBitmap);
            saveButton.setOnClickListener(new EditingSaveClickListener(this));
            eraserButton.setOnClickListener(new EditingProgressClickListener(this));
            mirrorButton.setOnClickListener(new EditingToggleClickListener(this));
            backgroundButton.setOnClickListener(new EditingVisibilityClickListener(this));
            zoomEnabled = false;
            flipButton.setOnClickListener(new EditingFlipClickListener(this));
            // Must run after selectedBitmap is set, because it shows that bitmap in centerView.
            cerateXmlEditeter();

            stickerLayout = (LinearLayout) findViewById(R.id.sticker_liner);
            stickerGrid = (GridView) findViewById(R.id.gridviewimagee);


            String[] stickerarray;
            try {
                stickerarray = assetManager.list("sticker");

                // list returns names relative to "sticker", so each name gets that prefix to
                // become an openable asset path; with none listed, the grid gets no adapter.
                if (stickerarray.length > 0) {
                    for (String image : stickerarray) {
                        String path = "sticker/" + image;
                        stickerpath.add(path);

                    }
                    adapter = new StickerAdapter(this, stickerpath);
                    stickerGrid.setAdapter(adapter);
                    stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
                }

            } catch (IOException e) {
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the cache directory and its contents, then only requests garbage collection.
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    public void saveImage(){
        // The dialog stays open until something else dismisses it; saveRunnable runs on this
        // thread's looper after one second.
        progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
        Handler h = new Handler();
        h.postDelayed(saveRunnable, 1000);
    }

}
