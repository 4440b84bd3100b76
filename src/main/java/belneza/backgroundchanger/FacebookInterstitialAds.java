/*
 * Creates an interstitial ad with the com.facebook.ads library and starts loading it. The listener
 * shows the ad as soon as it loads.
 */
package belneza.backgroundchanger;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class FacebookInterstitialAds {

   static InterstitialAd interstitialAd;

    public static void loadInterstitial(Context context) {
        // Each call replaces the static ad that FacebookInterstitialListener reads.
        interstitialAd = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new FacebookInterstitialListener());
    }
}
