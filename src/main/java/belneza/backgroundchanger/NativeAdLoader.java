package belneza.backgroundchanger;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;

public class NativeAdLoader {
    /**
     * Static, so the listener can read the ad that triggered it. A second load replaces both
     * fields.
     */
    static public NativeAd nativeAd;
    static public LinearLayout adContainer;


    public static void loadNativeAd(LinearLayout layout, Context context) {
        nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new FacebookNativeAdListener(context, layout));
        nativeAd.loadAd();
    }
}
