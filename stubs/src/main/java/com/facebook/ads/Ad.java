// Stand-in for the Facebook ads SDK (an ad service): what a listener is told about.
package com.facebook.ads;

public interface Ad {
}
