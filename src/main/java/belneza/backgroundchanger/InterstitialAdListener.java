/*
 * Adds display and dismissal callbacks for full-screen Facebook ads to the ads SDK's AdListener.
 */
package belneza.backgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

/**
 * Listener of a full-screen Facebook ad: the ad listener's callbacks and two more.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
