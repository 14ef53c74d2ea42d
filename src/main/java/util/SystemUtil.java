/*
 * Builds a Locale from the stored language code, makes it the JVM default and pushes it into the
 * given context's resource configuration, so lookups through that context see the new language.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import utils.PermissionPrefs;

public class SystemUtil {

    /**
     * Applies the stored language (default "en") to the context's resources.
     */
    public static void setLocale(Context context) {
        Locale locale = new Locale(PermissionPrefs.getString(context, PermissionPrefs.KEY_LANGUAGE, "en"));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
