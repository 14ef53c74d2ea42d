// Stand-in for the ad SDK's interstitial manager (not served by any registry): loads find no fill,
// so the holder is never ready; showing has nothing to show and goes straight on to onNextAction.
package adsmanager;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import admodel.InterAdHolder;

public class AdsManager {
    private static AdsManager instance;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public InterAdHolder loadInterstitial(Context context, List<String> ids) {
        return new InterAdHolder();
    }

    public void showInterstitial(Activity activity, InterAdHolder holder, AdCallback callback, boolean reloadAfter) {
        callback.onNextAction();
    }
}
