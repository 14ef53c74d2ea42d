// Stand-in for the ad SDK's native ad callback (not served by any registry): callers subclass it
// and override what they need.
package adcallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(@Nullable LoadAdError adError) {
    }
}
