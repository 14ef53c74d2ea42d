// Stand-in for the ad SDK's consent helper (not served by any registry): the stand-in asks no
// consent, so ads may be requested (the loads then find no fill).
package ads;

import android.content.Context;

public class AdsHelper {
    public static boolean canRequestAds(Context context) {
        return true;
    }
}
