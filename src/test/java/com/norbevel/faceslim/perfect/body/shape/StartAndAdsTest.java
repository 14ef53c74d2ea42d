/*
 * Robolectric tests of the app's start route and its ad placements, run against the stub ad SDK,
 * whose loads never fill. Each test either launches the manifest's launcher screen or builds one
 * screen directly, then reads which activity that screen started next. Ad unit ids, interstitial
 * holders and AdsConfig flags are static fields that outlive a test. Tests therefore seed them
 * before building a screen, and restore() puts them back afterwards. nextStarted polls the main
 * looper, because a screen may start its successor only after queued work or work on another
 * thread.
 */
package com.norbevel.faceslim.perfect.body.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.norbevel.faceslim.perfect.body.shape.Activity.HomeScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.LoadImageScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.MyGalleryScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.PermissionScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.SplashScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.AdsModel;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.ApiService;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import admodel.InterAdHolder;
import config.AdsConfig;
import util.RateUtils;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StartAndAdsTest {

    /**
     * Always reports ready, unlike the stub InterAdHolder, so the screen under test takes its
     * show-the-interstitial path.
     */
    private static class ReadyHolder extends InterAdHolder {
        @Override
        public boolean isReady() {
            return true;
        }
    }

    /**
     * Runs after every test: empties the unit-id lists, drops both holders, and sets the flags and
     * interCount back, so one test's seeding never reaches the next test in the same process.
     */
    @After
    public void restore() {
        CommonAdsApi.listIDAdsIPermission.clear();
        CommonAdsApi.listIDAdsInterAll.clear();
        CommonAdsApi.listIDAdsNAll.clear();
        CommonAdsApi.mInterPermisson = null;
        CommonAdsApi.mInterAll = null;
        AdsConfig.interPermissionEnabled = true;
        AdsConfig.interEnabled = true;
        AdsConfig.nativeEnabled = true;
        AdsConfig.interCount = 0;
    }

    /** Idles the main looper until the screen starts another one (up to 5 s). */
    private static Intent nextStarted(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            // Sleeping between idles lets work on other threads post its callbacks to the main
            // looper before the next idle runs them.
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("no screen started", next);
        return next;
    }

    /**
     * Builds the splash screen as the system would launch it: with the MAIN/LAUNCHER intent, its
     * component set to the activity the manifest resolves; get(0) throws if the package declares
     * no launcher activity.
     */
    private static Activity startLauncher() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() runs create, start and resume, so the splash begins its routing here; the class
        // built is SplashScreenActivity whatever the manifest names.
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    @Test
    public void startOpensPermissionThenHomeAndCountsOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = startLauncher();
        // First launch: the permission is not yet recorded, so the splash opens the permission
        // screen and the open counter reads 1.
        assertEquals(PermissionScreenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(1, RateUtils.getCount(app));

        // Recording the permission as done changes the next launch's route to home; the counter
        // persists across launches in the same application, so it then reads 2.
        AppUtils.markPermissionDone(app);
        splash = startLauncher();
        assertEquals(HomeScreenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(2, RateUtils.getCount(app));
    }

    /**
     * Trace: unit_order 1 ('a') and 2 ('b') fill the inter list as [a, b], although they arrive as
     * b then a; order 3 names no known unit and is dropped; order 4 gives [n] for native; with no
     * permission entry, that list stays empty.
     */
    @Test
    public void adListsFilledInUnitOrderUnknownNameIgnoredReplacedByNextResponse() {
        String json = "[{\"unit_order\":2,\"unit_name\":\"inter_all\",\"unit_id\":\"b\"},"
                + "{\"unit_order\":3,\"unit_name\":\"no_such_unit\",\"unit_id\":\"x\"},"
                + "{\"unit_order\":1,\"unit_name\":\"inter_all\",\"unit_id\":\"a\"},"
                + "{\"unit_order\":4,\"unit_name\":\"native_all\",\"unit_id\":\"n\"}]";
        // Parsed with ApiService.gson rather than a new Gson, so any field mapping that instance
        // is configured with applies here too.
        List<AdsModel> ads = ApiService.gson.fromJson(json, new TypeToken<List<AdsModel>>() {}.getType());
        SplashScreenActivity.fillAdLists(ads);
        assertEquals(Arrays.asList("a", "b"), CommonAdsApi.listIDAdsInterAll);
        assertEquals(Arrays.asList("n"), CommonAdsApi.listIDAdsNAll);
        assertTrue(CommonAdsApi.listIDAdsIPermission.isEmpty());

        // A later open's response replaces the lists; a unit it lacks leaves its list empty.
        SplashScreenActivity.fillAdLists(ApiService.gson.fromJson(
                "[{\"unit_order\":1,\"unit_name\":\"inter_all\",\"unit_id\":\"c\"}]",
                new TypeToken<List<AdsModel>>() {}.getType()));
        // The second response holds only inter_all 'c': the inter list becomes [c], not [a, b, c].
        assertEquals(Arrays.asList("c"), CommonAdsApi.listIDAdsInterAll);
        assertTrue(CommonAdsApi.listIDAdsNAll.isEmpty());
    }

    /**
     * Seeds a permission unit id and a ready holder, so pressing Continue takes the interstitial
     * path before moving on.
     */
    @Test
    public void permissionContinueShowsReadyInterstitialThenHome() throws Exception {
        CommonAdsApi.listIDAdsIPermission.add("inter-perm");
        CommonAdsApi.mInterPermisson = new ReadyHolder();
        PermissionScreenActivity screen = Robolectric.buildActivity(PermissionScreenActivity.class).setup().get();
        // Advances the looper clock by 4 s so that delayed posts run; the test expects Continue to
        // be visible once they have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View next = screen.findViewById(R.id.txtContinue);
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertEquals(HomeScreenActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Continuing records the permission as done, which routes later launches to home (see the
        // first test), and leaves the permission holder null.
        assertTrue(AppUtils.isPermissionDone(screen));
        assertNull(CommonAdsApi.mInterPermisson);
    }

    /**
     * A ready holder with interCount at 0 lets the gallery tile go through the interstitial before
     * the gallery screen opens.
     */
    @Test
    public void homeGalleryShowsReadyInterstitialAtListedCount() throws Exception {
        CommonAdsApi.listIDAdsInterAll.add("inter-all");
        AdsConfig.interCount = 0;
        CommonAdsApi.mInterAll = new ReadyHolder();
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();

        home.findViewById(R.id.mcvMyGallery).performClick();
        assertEquals(MyGalleryScreenActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // After the show, the static holder is either cleared or replaced by a fresh load; a load
        // through the stub AdsManager returns a holder that is never ready, so both outcomes pass.
        InterAdHolder after = CommonAdsApi.mInterAll;
        assertTrue(after == null || !after.isReady());
    }

    @Test
    public void homeNativeAdHiddenWhenFlagOffEmptyOnNoFill() throws Exception {
        CommonAdsApi.listIDAdsNAll.add("native-all");
        AdsConfig.nativeEnabled = false;
        HomeScreenActivity off = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        View container = off.findViewById(R.id.fr_ads_main);
        // Polls up to 100 × 50 ms for the container to be hidden, since the app may hide it only
        // after posted work.
        for (int i = 0; i < 100 && container.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, container.getVisibility());
        off.findViewById(R.id.mcvCreateNew).performClick();
        assertEquals(LoadImageScreenActivity.class.getName(), nextStarted(off).getComponent().getClassName());

        AdsConfig.nativeEnabled = true;
        HomeScreenActivity on = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Four rounds of about 50 ms let the stub AdmobManager's posted onAdFailedToLoad callback
        // run on the main looper before the container is checked.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup ads = on.findViewById(R.id.fr_ads_main);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // No child: the stub never calls onNativeAdLoaded, so on no fill the container stays
        // visible but empty.
        assertEquals(0, ads.getChildCount());
    }
}
