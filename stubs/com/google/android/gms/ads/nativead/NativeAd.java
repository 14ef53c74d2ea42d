// Stand-in for Google Mobile Ads' native ad (play-services-ads, not served in a usable form): the
// stand-in SDK never fills, so it holds nothing.
package com.google.android.gms.ads.nativead;

/**
 * Concrete and empty, unlike the real abstract NativeAd with its asset getters and destroy().
 */
public class NativeAd {
}
