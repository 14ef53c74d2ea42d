// Stand-in for the ad SDK's ads on/off setting (not served by any registry): ads are on.
package ads;

import android.content.Context;

public class AdsSettings {
    private static AdsSettings instance;

    public static synchronized AdsSettings getInstance() {
        if (instance == null) {
            instance = new AdsSettings();
        }
        return instance;
    }

    public boolean isAdsEnabled(Context context) {
        return true;
    }
}
