// Stand-in for the Facebook ads SDK (an ad service): a full-screen ad, as am.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends am {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }
}
