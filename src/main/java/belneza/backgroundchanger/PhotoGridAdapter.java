/*
 * Adapter over FolderActivity.filePaths: the count, items and cells all read that array, and each
 * cell's options button reports its position back to the activity. Recycled cells keep their views
 * in a PhotoGridHolder tag, so only new cells inflate the layout and look up children.
 */
package belneza.backgroundchanger;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

import belneza.background.changer.R;

/**
 * One cell of the folder's grid for each saved picture, with the button of its options.
 */
class PhotoGridAdapter extends BaseAdapter {

    final FolderActivity activity;

    PhotoGridAdapter(FolderActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.filePaths.length;
    }

    public Object getItem(int position) {
        return activity.filePaths[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoGridHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.photo_grid_item, parent, false);
            holder = new PhotoGridHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.photo_layout);
            holder.icon = (ImageView) convertView.findViewById(R.id.photo_icon);
            convertView.setTag(holder);
        } else {
            holder = (PhotoGridHolder) convertView.getTag();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, a sixteenth of the pixels: a 2000 x 1600 picture
        // loads as 500 x 400.
        options.inSampleSize = 4;
        // A picture deleted since the list was read shows nothing.
        File file = new File(activity.filePaths[position]);
        holder.icon.setImageBitmap(file.exists() ? BitmapFactory.decodeFile(file.getPath(), options) : null);
        // A new listener on every bind, since a recycled cell may now show another position.
        holder.layout.findViewById(R.id.photo_options).setOnClickListener(new FolderOptionClickListener(activity, position));
        return convertView;
    }
}
