// Stand-in for the Facebook ads SDK (an ad service): an ad laid out by the app. It carries no
// content: its texts are empty and it has no image.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends LoadableAd {

    public NativeAd(Context context, String placementId) {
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

    /**
     * Registers nothing, whereas the Facebook SDK makes the given views open the ad when clicked.
     */
    public void registerViewForInteraction(View view, List clickableViews) {
    }
}
