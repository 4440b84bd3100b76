package belneza.backgroundchanger;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Groups the layout and icon views of one grid cell.
 */
class PhotoGridHolder {

    RelativeLayout layout;
    ImageView icon;
}
