/*
 * Forwards a grid item click to the folder activity, passing the clicked position to openImage.
 */
package belneza.backgroundchanger;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final FolderActivity activity;

    FolderItemClickListener(FolderActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.openImage(position);
    }
}
