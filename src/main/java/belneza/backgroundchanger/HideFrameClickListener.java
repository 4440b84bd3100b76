/*
 * Hides the sticker layout on click if it is visible. This listener only hides it and never shows
 * it again.
 */
package belneza.backgroundchanger;

import android.view.View;

class HideFrameClickListener implements View.OnClickListener {

    final EditingActivty activity;

    HideFrameClickListener(EditingActivty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        if (activity.stickerLayout.getVisibility() == View.VISIBLE) {
            activity.stickerLayout.setVisibility(View.INVISIBLE);

        }
    }
}
