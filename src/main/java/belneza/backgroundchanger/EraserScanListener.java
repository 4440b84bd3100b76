package belneza.backgroundchanger;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media-scanner completion callback for the eraser screen; it takes no action when a scan
 * finishes.
 */
class EraserScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final EraserActivty activity;

    EraserScanListener(EraserActivty activity) {
        this.activity = activity;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
