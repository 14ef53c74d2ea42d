// Stand-in for Google Mobile Ads' native ad view (play-services-ads, not served in a usable form): a
// plain FrameLayout, so a layout can use it as its root element.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the constructors; the real NativeAdView also has setNativeAd and asset-view setters such as
 * setHeadlineView.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
