/*
 * Keeps two values in the rate_prefs file, whether the user has rated and how many times the app
 * was opened, plus the mail target and app name used in feedback mail.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

public class RateUtils {

    private static final String PREFS_NAME = "rate_prefs";
    private static final String KEY_RATED = "rated";
    private static final String KEY_COUNT = "open_count";

    public static String email = "feedback@example.com";
    public static String appName = "Body Editor";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean(KEY_RATED, false);
    }

    public static void setRated(Context context) {
        prefs(context).edit().putBoolean(KEY_RATED, true).apply();
    }

    /**
     * Number of app opens counted so far.
     */
    public static int getCount(Context context) {
        return prefs(context).getInt(KEY_COUNT, 0);
    }

    public static void increaseCount(Context context) {
        // apply writes to disk in the background, but an immediate getCount already sees the new
        // value from the in-memory copy.
        prefs(context).edit().putInt(KEY_COUNT, getCount(context) + 1).apply();
    }
}
