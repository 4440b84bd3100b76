/*
 * Eraser screen: decodes the picture named by the image_Uri extra and hands it to an EraserView
 * with the start brush settings. It wires the tabs and seek bars to that view, and the tab
 * listeners set the static mode flags that EraserView reads while painting. Saving writes the
 * result as a PNG into Temp1 and reports the scan to EraserScanListener, which receives this
 * activity.
 */
package belneza.backgroundchanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import belneza.background.changer.R;

/**
 * Eraser screen: erases or restores the editor's picture with a finger, or removes a colour's
 * area in auto mode, and gives the result back to the editor.
 */
public class EraserActivty extends Activity {

    /**
     * Static: the tool in use, read by the eraser view; the tab listeners keep one of them set.
     */
    static boolean eraseMode = true, restoreMode, autoEraseMode;
    /**
     * The tab shown with the accent colour; null until the first tab click.
     */
    LinearLayout selectedTab;
    EraserView eraserView;
    LinearLayout manualOptions, autoOptions;
    /**
     * Start values; they match the seek bars' positions in the layout.
     */
    int brushSize = 70, brushOpacity = 255, eraseLevel = 30;
    Bitmap resultBitmap;
    Uri savedImageUri;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);

        // Stays null if opening or reading the stream throws; the try-with-resources closes the
        // stream either way.
        Bitmap bitmap = null;
        Uri uri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The view must exist before the listeners below, which all reach it through this
        // activity.
        eraserView = new EraserView(this, bitmap);
        eraserView.setBrushSize(brushSize);
        eraserView.setBrushOpacity(brushOpacity);
        eraserView.setEraseLevel(eraseLevel);
        RelativeLayout paintLayout = (RelativeLayout) findViewById(R.id.paintlayout);
        // Index 0 puts the picture below the layout's other children.
        paintLayout.addView(eraserView, 0);
        paintLayout.getViewTreeObserver().addOnPreDrawListener(
                new LayoutPreDrawListener(this, paintLayout, bitmap.getWidth(), bitmap.getHeight()));

        manualOptions = (LinearLayout) findViewById(R.id.manual_options);
        autoOptions = (LinearLayout) findViewById(R.id.auto_options);
        findViewById(R.id.l_erase).setOnClickListener(new ManualEraseClickListener(this, false));
        findViewById(R.id.l_restore).setOnClickListener(new ManualEraseClickListener(this, true));
        findViewById(R.id.l_auto_erase).setOnClickListener(new AutoEraseClickListener(this));
        ((SeekBar) findViewById(R.id.brush_size)).setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
        ((SeekBar) findViewById(R.id.brush_opacity)).setOnSeekBarChangeListener(new BrushOpacitySeekListener(this));
        ((SeekBar) findViewById(R.id.erase_strength)).setOnSeekBarChangeListener(new EraserStrengthSeekListener(this));
        ((SeekBar) findViewById(R.id.erase_width)).setOnSeekBarChangeListener(new EraserWidthSeekListener(this));
        findViewById(R.id.erase_commit).setOnClickListener(new CommitEraseClickListener(this));
        findViewById(R.id.erase_reset).setOnClickListener(new ResetEraseClickListener(this));
        findViewById(R.id.eraser_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.eraser_save).setOnClickListener(new EraserSaveClickListener(this));
        // The screen opens on the erase tab.
        findViewById(R.id.l_erase).performClick();
    }

    // Saves the result in Temp1, which the editor empties once it has read it.
    void saveBitmap(Bitmap bitmap) {
        File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Temp1/");
        sd.mkdirs();
        // A timestamped name makes every save a new file, so no save overwrites an earlier one.
        File dest = new File(sd, "erased" + System.currentTimeMillis() + ".png");
        // The Uri is recorded before writing, so it is set even when compress fails.
        savedImageUri = Uri.fromFile(dest);
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The media scanner indexes the file, and its completion goes to EraserScanListener.
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{dest.toString()}, null, new EraserScanListener(this));
    }
}
