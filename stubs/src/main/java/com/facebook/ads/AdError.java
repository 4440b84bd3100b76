// Stand-in for the Facebook ads SDK (an ad service): an ad's failure.
package com.facebook.ads;

public class AdError {
}
