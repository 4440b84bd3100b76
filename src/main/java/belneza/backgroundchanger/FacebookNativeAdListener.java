/*
 * Fills a native ad layout once the com.facebook.ads native ad loads. NativeAdLoader.loadNativeAd
 * stores the ad in a static field before it starts the load. This listener reads that field and
 * the static adContainer, so it always renders whichever ad was loaded most recently. The layout
 * passed in at construction is both the parent of the inflated views and the view registered for
 * ad interaction.
 */
package belneza.backgroundchanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

import belneza.background.changer.R;

final class FacebookNativeAdListener implements AdListener {

    final Context context;
    final LinearLayout layout;

    FacebookNativeAdListener(Context context, LinearLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    // Inflates the native ad layout and fills it with the loaded ad
    public void onAdLoaded(Ad ad) {
        // Inflating with attachToRoot false keeps the parent's layout params, and the explicit
        // addView attaches the result. Each load adds another container to the layout.
        NativeAdLoader.adContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_ad_layout, this.layout, false);
        this.layout.addView(NativeAdLoader.adContainer);
        ImageView icon = (ImageView) NativeAdLoader.adContainer.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) NativeAdLoader.adContainer.findViewById(R.id.native_ad_title);
        MediaView media = (MediaView) NativeAdLoader.adContainer.findViewById(R.id.native_ad_media);

        TextView socialContext = (TextView) NativeAdLoader.adContainer.findViewById(R.id.native_ad_social_context);
        TextView body = (TextView) NativeAdLoader.adContainer.findViewById(R.id.native_ad_body);
        Button callToAction = (Button) NativeAdLoader.adContainer.findViewById(R.id.native_ad_call_to_action);
        title.setText(NativeAdLoader.nativeAd.getAdTitle());
        socialContext.setText(NativeAdLoader.nativeAd.getAdSocialContext());
        body.setText(NativeAdLoader.nativeAd.getAdBody());
        callToAction.setText(NativeAdLoader.nativeAd.getAdCallToAction());
        // The icon is fetched and set by the library, while the text fields are filled straight
        // from the ad.
        NativeAd.downloadAndDisplayImage(NativeAdLoader.nativeAd.getAdIcon(), icon);

        media.setNativeAd(NativeAdLoader.nativeAd);

        LinearLayout choicesContainer = (LinearLayout) NativeAdLoader.adContainer.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built for this ad and placed in its own container within the
        // inflated layout.
        AdChoicesView choicesView = new AdChoicesView(this.context, NativeAdLoader.nativeAd, true);
        choicesContainer.addView(choicesView);
        ArrayList clickableViews = new ArrayList();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        // Only the title and the call-to-action button are listed as clickable, although the whole
        // layout is registered for interaction.
        NativeAdLoader.nativeAd.registerViewForInteraction(this.layout, clickableViews);
    }

    public void onLoggingImpression(Ad ad) {
    }
}
