// Stand-in for the Google ads SDK (an ad service): a full-screen ad. It shows no ad. A load
// completes later on the main looper and reports onAdLoaded() to the listener set by then;
// showing a loaded ad uses it up and reports onAdClosed(), as closing it would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored, whereas the Google SDK requires one before loadAd().
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        // onAdOpened() is never reported here, unlike the Google SDK.
        loaded = false;
        if (listener != null) {
            handler.post(new Runnable() {
                public void run() {
                    listener.onAdClosed();
                }
            });
        }
    }
}
