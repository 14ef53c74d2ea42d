/*
 * Stores app-level flags in the app_prefs file: a premium flag read with a default of false, and a
 * one-way permission-done flag that, once marked, sends the splash screen straight to home.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {

    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_PREMIUM = "is_premium";
    private static final String KEY_PERMISSION_DONE = "permission_done";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Billing stand-in: reads a flag that nothing in the app sets, so it answers unpaid.
     */
    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean(KEY_PREMIUM, false);
    }

    /**
     * Nothing here resets the flag, so it stays true until the app data is cleared.
     */
    public static void markPermissionDone(Context context) {
        prefs(context).edit().putBoolean(KEY_PERMISSION_DONE, true).apply();
    }

    public static boolean isPermissionDone(Context context) {
        return prefs(context).getBoolean(KEY_PERMISSION_DONE, false);
    }
}
