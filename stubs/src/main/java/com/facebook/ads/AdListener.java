// Stand-in for the Facebook ads SDK (an ad service): the listener an ad reports to.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onError(Ad ad, AdError error);
}
