/*
 * Gives typed access to the permission_prefs file: string and int reads return the caller's
 * default when a key is absent, and writes use apply, so they return before the data reaches disk.
 * The public keys name what is kept there, including the language code that the language screen
 * and SystemUtil read.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionPrefs {

    private static final String PREFS_NAME = "permission_prefs";

    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_CAPTURED_IMAGE = "captured_image";
    public static final String KEY_CROPPED_PATH = "cropped_path";
    public static final String KEY_DENY_COUNT = "deny_count";
    public static final String KEY_CAMERA_DENIED_COUNT = "camera_denied_count";
    public static final String KEY_STORAGE_DENIED_COUNT = "storage_denied_count";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
