package belneza.backgroundchanger;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media-scanner completion callback for the editing screen; it takes no action when a scan
 * finishes.
 */
class EditingScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final EditingActivty activity;

   EditingScanListener(EditingActivty activity) {
        this.activity = activity;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
