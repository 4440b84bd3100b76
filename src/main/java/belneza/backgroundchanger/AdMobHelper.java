/*
 * Loads and shows interstitial and banner ads with the Google Mobile Ads library, and checks
 * network connectivity. loadInterstitial must run before showInterstitial, because both use the
 * static interstitialAd, which AdMobInterstitialListener also reads when it reloads.
 */
package belneza.backgroundchanger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import belneza.background.changer.R;

public class AdMobHelper extends AdListener {

    private Context context;
    static InterstitialAd interstitialAd;
    static AdView bannerAd;
    static Handler adHandler;


    /**
     * Every error code reaches the default branch, so a failed load is ignored.
     */
    public void onAdFailedToLoad(int errorCode) {
        switch (errorCode) {
            default:
                return;
        }
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public static void showBanner(FrameLayout layout, Context context) {
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showInterstitial(Context context) {
        // Shows the ad only once it has loaded; otherwise the call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    public static void loadInterstitial(Context context) {
        // Each call replaces the static ad with a new instance, whose unit id comes from a string
        // resource.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdMobInterstitialListener());
    }
}
