/*
 * Grid adapter over a list of asset paths. Each cell is a plain square ImageView that decodes its
 * sticker from the assets on every bind, and recycled views are reused as they are.
 */
package belneza.backgroundchanger;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows the sticker pictures of the assets, one cell each, by their asset paths.
 */
class StickerAdapter extends BaseAdapter {

    final Context context;
    final ArrayList<String> paths;

    StickerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // 64 density-independent pixels: on a density-2 screen, 128 px.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // The stream is closed after each decode. A missing asset leaves the cell empty, and
        // clearing matters because a recycled view would otherwise still show its old sticker.
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageBitmap(null);
        }
        return view;
    }
}
