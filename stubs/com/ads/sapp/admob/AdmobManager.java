// Stand-in for the ad SDK's banner and native ad manager (com.ads.sapp, not served by any registry):
// every load answers "no fill"; callbacks arrive on the main looper, as callers load from worker
// threads and touch views in the callbacks.
package com.ads.sapp.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import adcallback.NativeCallback;

public class AdmobManager {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static AdmobManager instance;

    public static synchronized AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    /** No fill: the banner stays empty. */
    public void loadBanner(Activity activity, List<String> ids) {
    }

    public void loadNativeAd(Context context, List<String> ids, NativeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill")));
    }

    /** The stand-in NativeAd holds nothing to show, so the view is left as inflated. */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }
}
