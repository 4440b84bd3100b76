package belneza.backgroundchanger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.e_2;

/**
 * Requests again on the same static ad object instead of creating a new one.
 */
final class AdMobInterstitialListener extends AdListener {

    // Request a new interstitial so the next one is ready
    public void c() {
        AdMobHelper.interstitialAd.loadAd(new e_2().a());
    }
}
