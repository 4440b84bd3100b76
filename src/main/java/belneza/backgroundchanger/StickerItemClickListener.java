/*
 * Sticker grid tap handler: the position indexes activity.stickerpath, so that list must be in the
 * grid's order, and the decoded bitmap goes to addSticker.
 */
package belneza.backgroundchanger;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final EditingActivty activity;

    StickerItemClickListener(EditingActivty activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Decodes the tapped sticker from the assets and puts it over the picture.
        try (InputStream in = activity.getAssets().open(activity.stickerpath.get(position))) {
            activity.addSticker(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
