// Stand-in for the Facebook ads SDK (an ad service): an ad laid out by the app. A load completes
// later on the main looper and reports onAdLoaded() to the listener set by then. It carries no
// content: its texts are empty and it has no image.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /** The icon's address. */
    public String getAdIcon() {
        return null;
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdBody() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public static void downloadAndDisplayImage(String address, ImageView view) {
    }

    public void registerViewForInteraction(View view, List clickableViews) {
    }
}
