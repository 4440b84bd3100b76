package belneza.backgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import belneza.backgroundchanger.InterstitialAdListener;

/**
 * Listener for the Facebook interstitial that implements the package's own InterstitialAdListener
 * interface.
 */
final class FacebookInterstitialListener implements InterstitialAdListener {

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    /**
     * The ad is shown the moment it loads, through the static field in FacebookInterstitialAds;
     * the other callbacks take no action.
     */
    public void onAdLoaded(Ad ad) {
        FacebookInterstitialAds.interstitialAd.show();
    }

    public void onLoggingImpression(Ad ad) {
    }
}
