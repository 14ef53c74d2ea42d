// Stand-in for the ad SDK's interstitial callback (not served by any registry): callers subclass it
// and override what they need.
package adsmanager;

import androidx.annotation.Nullable;

import admodel.AdError;

public class AdCallback {
    public void onAdFailedToShow(@Nullable AdError adError) {
    }

    public void onNextAction() {
    }
}
