package belneza.backgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import belneza.backgroundchanger.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {

    public void d(Ad ad) {
    }

    public void c(Ad ad) {
    }

    public void b(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    public void a(Ad ad) {
        // Acts on the shared static field, so it targets whichever ad was loaded most recently.
        FacebookInterstitialAds.interstitialAd.e();
    }

    public void e(Ad ad) {
    }
}
