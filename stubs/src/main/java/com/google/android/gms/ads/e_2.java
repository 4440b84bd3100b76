// Stand-in for the Google ads SDK (an ad service): makes the default ad request.
package com.google.android.gms.ads;

public class e_2 {

    public AdRequest a() {
        return new AdRequest.Builder().build();
    }
}
