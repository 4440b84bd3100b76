// Stand-in for the Google ads SDK (an ad service): the listener the ad objects report to.
// d() tells that an ad loaded and c() that a shown ad closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
