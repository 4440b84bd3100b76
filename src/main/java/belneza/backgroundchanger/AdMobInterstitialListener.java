package belneza.backgroundchanger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Requests again on the same static ad object instead of creating a new one.
 */
final class AdMobInterstitialListener extends AdListener {

    // Request a new interstitial so the next one is ready
    public void onAdClosed() {
        AdMobHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
