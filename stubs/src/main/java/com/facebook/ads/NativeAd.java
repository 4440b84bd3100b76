// Stand-in for the Facebook ads SDK (an ad service): an ad laid out by the app. It loads as am
// does and carries no content: its texts are empty and it has no image.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends am {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** The icon's address. */
    public String h() {
        return null;
    }

    /** The title. */
    public String k() {
        return "";
    }

    /** The body. */
    public String m() {
        return "";
    }

    /** The call to action. */
    public String o() {
        return "";
    }

    /** The social context. */
    public String p() {
        return "";
    }

    public static void downloadAndDisplayImage(String address, ImageView view) {
    }

    public void registerViewForInteraction(View view, List clickableViews) {
    }
}
