// Stand-in for the Facebook ads SDK (an ad service): the listener an ad reports to; a() tells
// that the ad loaded.
package com.facebook.ads;

public interface AdListener {

    void a(Ad ad);

    void b(Ad ad);

    void e(Ad ad);

    void onError(Ad ad, AdError error);
}
