/*
 * Opens the sticker panel from the editing toolbar while closing the backgrounds panel and its ad
 * view, and counts clicks so that every seventh click shows an interstitial ad. mirrorButton is
 * tinted pink and backgroundButton white.
 */
package belneza.backgroundchanger;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

class EditingToggleClickListener implements View.OnClickListener {
    final EditingActivty activity;

    EditingToggleClickListener(EditingActivty editingActivty) {
        super();
        activity = editingActivty;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.stickerLayout.getVisibility() == View.VISIBLE) {
            this.activity.stickerLayout.setVisibility(View.INVISIBLE);
        }
        // Starting from 0, clicks one to six leave the index at 1 through 6, and the seventh click
        // reaches 7, which resets it to 0 and shows the ad.
        activity.selectedIndex++;
        if (this.activity.selectedIndex == 7) {
            this.activity.selectedIndex = 0;
            AdMobHelper.showInterstitial(activity.getApplicationContext());
        }
        this.activity.backgroundsLayout.setVisibility(View.INVISIBLE);
        if (this.activity.adView.getVisibility() == View.VISIBLE) {
            this.activity.adView.setVisibility(View.GONE);
        }
        this.activity.backgroundButton.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY);
        // A VISIBLE panel was already set INVISIBLE above, so this branch shows it again; the else
        // branch runs only when the panel was GONE.
        if (this.activity.stickerLayout.getVisibility() == View.INVISIBLE) {
            this.activity.stickerLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.stickerLayout.setVisibility(View.INVISIBLE);
        }
        this.activity.mirrorButton.setColorFilter(Color.parseColor("#ff0066"), PorterDuff.Mode.MULTIPLY);
    }
}
