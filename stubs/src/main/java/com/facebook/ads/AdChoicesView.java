// Stand-in for the Facebook ads SDK (an ad service): the ad-choices mark; it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
    }
}
