/*
 * Process-wide ad switches and counters held in mutable static fields: every switch starts true
 * and interCount starts at zero. The values live only in memory, so they last only as long as the
 * process.
 */
package config;

import java.util.ArrayList;
import java.util.Arrays;

public class AdsConfig {

    public static boolean appResumeEnabled = true;
    public static boolean bannerEnabled = true;
    public static boolean interEnabled = true;
    public static boolean interPermissionEnabled = true;
    public static boolean nativeEnabled = true;
    public static boolean permissionAdEnabled = true;
    public static boolean settingAdEnabled = true;

    public static int interCount = 0;
    /**
     * Tap counts (as strings) at which an interstitial is shown.
     */
    public static ArrayList<String> interCountList = new ArrayList<>(Arrays.asList("1", "3", "5", "7", "9"));
}
