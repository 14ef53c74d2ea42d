/*
 * Walks the app's screen chain, building each screen with the exact intent its predecessor
 * started, so extras carry over, until a screen starts nothing within about 5 s. The stub media
 * provider is registered under the "media" authority first, so screens that query MediaStore find
 * an empty in-memory table instead of failing.
 */
package com.norbevel.faceslim.perfect.body.shape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mediastore.MediaStoreProvider;

/**
 * Starts the app under Robolectric, its host here: resolves the MAIN/LAUNCHER activity from the
 * manifest, launches it and follows the screens it opens, printing each one's name.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        while (next != null) {
            // The started intent's component names the class to build; asSubclass throws if that
            // class is not an Activity.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            next = null;
            // 100 rounds of 50 ms: a screen that starts nothing in about 5 s leaves next null,
            // which ends the walk.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
    }
}
