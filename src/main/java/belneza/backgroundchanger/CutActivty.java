/*
 * Lets the user trace an outline on a picture and cut the picture out along it. onCreate decodes
 * the image named by the "image_Uri" extra, scales it to fit the screen above a 60dp bar, keeps it
 * in the static sourceBitmap, and places a CropView of the same size inside cropLayout. Button
 * listeners and the two runnables each receive this activity when they are built. finishCrop reads
 * the traced points from CropView's static state and posts saveRun, while applyMask composites
 * sourceBitmap through a blurred outline path and trims the transparent border. The app's cache
 * directory is deleted when the activity is destroyed.
 */
package belneza.backgroundchanger;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mehdi.sakout.fancybuttons.FancyButton;

import belneza.background.changer.R;

public class CutActivty extends AppCompatActivity {

    /**
     * Static, so the scaled picture is reached through the class rather than an instance; onCreate
     * resets it to null before decoding, so a failed decode never leaves an earlier picture in
     * place.
     */
    static Bitmap sourceBitmap;
    RelativeLayout cropLayout, rootLayout, closeLayout;
    CropView crop;
    FancyButton resetButton, doneButton;
    ImageButton drawButton, closeButton;
    Uri uri,savedUri;
    ImageView show, resultView;
    ProgressDialog progressDialog;
    int displayWidth, displayHeight;
    private com.facebook.ads.InterstitialAd adView;
    Runnable pendingRunnable = new CutActivtyRunnable(this);
    /**
     * Posted by saveImage 500 ms after a crop is finished.
     */
    private Runnable saveRun = new CutToEditingRunnable(this);

    /**
     * Crops a bitmap to the box around its non-transparent pixels by scanning columns and rows
     * inward from each edge. A fully transparent bitmap leaves every bound at -1, so createBitmap
     * gets x -1 and throws IllegalArgumentException.
     */
    public static Bitmap trimTransparent(Bitmap bitmap) {
        int imgHeight = bitmap.getHeight();
        int imgWidth = bitmap.getWidth();
        // Each bound stays -1 until its scan finds a non-transparent pixel; for example, a 10x8
        // bitmap with opaque pixels only in columns 2 to 5 and rows 1 to 3 ends with smallX 2,
        // largeX 5, smallY 1 and largeY 3, giving a 4x3 crop at (2,1).
        int smallX = -1;
        int largeX = -1;
        int smallY = -1;
        int largeY = -1;
        // Each scan goes on while its bound is still -1
        for (int i = 0; i < imgWidth && smallX == -1; i++) {
            for (int j = 0; j < imgHeight; j++) {
                // Color.TRANSPARENT is 0, so the whole ARGB int is compared: a pixel with zero
                // alpha but nonzero colour bits still counts as content.
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    smallX = i;
                    break;
                }
            }
        }
        for (int i = imgWidth - 1; i >= 0 && largeX == -1; i--) {
            for (int j = 0; j < imgHeight; j++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    largeX = i;
                    break;
                }
            }
        }
        for (int i = 0; i < imgHeight && smallY == -1; i++) {
            for (int j = 0; j < imgWidth; j++) {
                if (bitmap.getPixel(j, i) != Color.TRANSPARENT) {
                    smallY = i;
                    break;
                }
            }
        }
        for (int i = imgHeight - 1; i >= 0 && largeY == -1; i--) {
            for (int j = 0; j < imgWidth; j++) {
                if (bitmap.getPixel(j, i) != Color.TRANSPARENT) {
                    largeY = i;
                    break;
                }
            }
        }
        // The bounds are inclusive, so each side is one more than their difference.
        bitmap = Bitmap.createBitmap(bitmap, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
        return bitmap;
    }

    /**
     * Deletes the cache directory itself as well as its contents, and ignores any exception.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first and stops at the first entry that fails to delete, leaving the remaining
     * siblings and the parent in place. A null or nonexistent path returns false.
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

    // Scaling Bitmap Method
    protected Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int bWidth = bm.getWidth();
        int bHeight = bm.getHeight();
        // Starting from the target size means a bitmap that already matches exactly skips the
        // ratio math and is scaled to its own size.
        float scaleFactorW = maxWidth;
        float scaleFactorH = maxHeight;
        if (bHeight != maxHeight || bWidth != maxWidth) {
            scaleFactorW = (float) maxWidth / bWidth;
            scaleFactorH = (float) maxHeight / bHeight;
            if (scaleFactorW >= scaleFactorH)
                scaleFactorW = scaleFactorH;
            else
                scaleFactorH = scaleFactorW;
            // Turns the shared ratio back into pixel sizes; the int casts below truncate, so a
            // side can come out one pixel short.
            scaleFactorW *= bWidth;
            scaleFactorH *= bHeight;
        }
        return Bitmap.createScaledBitmap(bm, (int) scaleFactorW, (int) scaleFactorH,
                true);
    }

    // Crops the image and schedules saving it.
    protected void finishCrop() {
        // The result area is hidden from onCreate until this point.
        rootLayout.setVisibility(View.VISIBLE);

        // An empty point list means nothing was traced. progressDialog must already be showing
        // here, because it is dismissed without a null check.
        if (CropView.points.size() == 0) {
            Toast.makeText(CutActivty.this, "please Crop it", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
        else {
            trimTransparent(CropView.getCroppedBitmap());
            saveImage();
        }
    }

    // Saves the cropped image after a short delay
    protected void saveImage() {
        // A Handler built with no arguments uses the calling thread's looper, so saveRun runs on
        // that thread.
        Handler h = new Handler();
        h.postDelayed(saveRun, 500);
    }

    // Applying Mask to image
    protected void applyMask(boolean keepInside) {
        // The canvas is display-sized, and sourceBitmap is drawn at (0,0) after being scaled to at
        // most the display width and the height minus 60dp, so the canvas always covers it.
        Bitmap bitmap = Bitmap.createBitmap(displayWidth, displayHeight, sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The blur radius of 40 feathers the path's edge, so the mask's alpha fades instead of
        // stopping sharply.
        paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path path = CropView.outline();

        // Only the alpha of this fill matters, because the transfer mode chosen next decides which
        // source pixels survive.
        canvas.drawPath(path, paint);

        if (keepInside) {
            // SRC_IN keeps source pixels where the mask has alpha, inside the outline; SRC_OUT
            // keeps them where the mask is empty, outside it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        // Trimming crops the canvas to the kept region, so resultView shows only the cut-out.
        bitmap = trimTransparent(bitmap);
        resultView.setImageBitmap(bitmap);

    }

    /**
     * Clears the previous result and sizes cropLayout to sourceBitmap before adding the view, so
     * the crop area matches the bitmap pixel for pixel.
     */
    protected void showCropView() {
        resultView.setImageBitmap(null);

        RelativeLayout.LayoutParams cropparam = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();

        cropparam.height = sourceBitmap.getHeight();
        cropparam.width = sourceBitmap.getWidth();

        cropLayout.setLayoutParams(cropparam);

        // The new view replaces the one before it, so views don't pile up.
        cropLayout.removeView(crop);
        crop = new CropView(this, sourceBitmap);
        cropLayout.addView(crop);

    }

    // Saving the image temporally for crop image
    protected void saveTempImage(Bitmap image){
        // Uses a fixed file name, so each call overwrites the last. savedUri is set before writing
        // and points to the file even if compression fails.
        File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        sd.mkdirs();
        File dest = new File(sd, "background.png");
        savedUri = Uri.fromFile(dest);
        try (OutputStream out = new FileOutputStream(dest)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Capturing Bitmap of the layout Image
    protected Bitmap captureLayout() {
        Bitmap b = null;
        try {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootRelative);
            // With a transparent background, areas that no child draws stay transparent in the
            // ARGB_8888 capture.
            layout.setBackgroundColor(Color.TRANSPARENT);

            // Before layout the measured size is 0 and createBitmap throws; the catch then returns
            // null.
            b = Bitmap.createBitmap(layout.getMeasuredWidth(),layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            layout.draw(c);
        } catch (Exception ae) {
        }
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        setContentView(R.layout.crop_view);

        AdMobHelper.showInterstitial(getApplicationContext());
        cropLayout = (RelativeLayout) findViewById(R.id.crop_it);

        resetButton = (FancyButton) findViewById(R.id.reset);
        doneButton = (FancyButton) findViewById(R.id.done);
        closeLayout = (RelativeLayout) findViewById(R.id.closeView);
        closeButton = (ImageButton) findViewById(R.id.CloseView);
        show = (ImageView) findViewById(R.id.show);
        resultView = (ImageView) findViewById(R.id.our_image);

        rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
        // Hidden until finishCrop makes it visible.
        rootLayout.setVisibility(View.INVISIBLE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        // Space available for the image
        float density = getResources().getDisplayMetrics().density;
        // For example, a 1080x1920 screen at density 3 leaves 1077x1740 for the image.
        int layWidth = displayWidth - (int) (1 * density);
        int layHeight = displayHeight - (int) (60 * density);

        // If the stream cannot be opened or decoded, sourceBitmap is null and the screen closes.
        uri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        sourceBitmap = null;
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            sourceBitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sourceBitmap == null) {
            finish();
            return;
        }
        // From here on sourceBitmap is the scaled copy, and every later size uses it.
        sourceBitmap = scaleBitmap(sourceBitmap, layWidth, layHeight);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        param.height = sourceBitmap.getHeight();
        param.width = sourceBitmap.getWidth();

        cropLayout.setLayoutParams(param);

        crop = new CropView(this, sourceBitmap);
        cropLayout.addView(crop);

        // On clicking Reset Button
        resetButton.setOnClickListener(new CutActivtyClickListener(this));
        closeButton.setOnClickListener(new HideOverlayClickListener(this));

        doneButton.setOnClickListener(new ShowProgressClickListener(this));

        // showCropView removes the CropView added above and adds a fresh one, so cropLayout ends
        // up holding a single one.
        showCropView();
        drawButton = (ImageButton) findViewById(R.id.draw_on_image);
        drawButton.setOnClickListener(new DrawHintClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Collection is only requested here; the runtime decides when, or whether, it runs.
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }
}
