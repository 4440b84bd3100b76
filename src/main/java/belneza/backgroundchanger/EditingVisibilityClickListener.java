/*
 * Toggles the backgrounds panel from the editing toolbar. It first closes the sticker panel and
 * whitens the mirror button, then either opens the backgrounds panel with a pink background button
 * or closes it with a white one.
 */
package belneza.backgroundchanger;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class EditingVisibilityClickListener implements View.OnClickListener {
    final EditingActivty activity;

    EditingVisibilityClickListener(EditingActivty editingActivty) {
        super();
        activity = editingActivty;
    }

   @Override
    public void onClick(View view) {
        if (this.activity.stickerLayout.getVisibility() == View.VISIBLE) {
            this.activity.stickerLayout.setVisibility(View.INVISIBLE);
        }
        this.activity.mirrorButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY);
        // Only INVISIBLE counts as closed; a GONE panel takes the closing path and ends up
        // INVISIBLE.
        if (this.activity.backgroundsLayout.getVisibility() == View.INVISIBLE) {
            this.activity.backgroundsLayout.setVisibility(View.VISIBLE);
            this.activity.backgroundButton.setColorFilter(Color.parseColor("#ff0066"), PorterDuff.Mode.MULTIPLY);
            return;
        }
        // The ad view is hidden only on the closing path, so it can stay up while the panel is
        // open.
        if (this.activity.adView.getVisibility() == View.VISIBLE) {
            this.activity.adView.setVisibility(View.GONE);
        }
        this.activity.backgroundsLayout.setVisibility(View.INVISIBLE);
        this.activity.backgroundButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY);
    }
}
