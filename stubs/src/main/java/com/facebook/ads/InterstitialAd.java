// Stand-in for the Facebook ads SDK (an ad service): a full-screen ad. It shows no ad; showing a
// loaded ad uses it up.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd {

    /**
     * Placement id ignored, unlike the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    /** Shows the loaded ad. */
    public void show() {
        loaded = false;
    }
}
