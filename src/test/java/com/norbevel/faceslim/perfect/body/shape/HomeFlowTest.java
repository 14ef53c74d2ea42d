/*
 * Robolectric tests drive the permission check screen, the home screen, the home screen's
 * back-press quit and rate dialogs, and the push messaging service. Each activity is built with
 * setup() so it reaches the resumed state. The main looper is then idled, or moved forward in
 * virtual time, so that posted and delayed work runs. Screens that get started are read back from
 * the shadow activity's queue of started intents. Some flows finish work on other threads, so
 * helpers poll with real sleeps between looper idles. State kept in the app's preferences, such as
 * the permission-done flag and the rate count and rated flag, carries across several builds inside
 * one test.
 */
package com.norbevel.faceslim.perfect.body.shape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.norbevel.faceslim.perfect.body.shape.Activity.HomeScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.Activity.LoadImageScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.MyGalleryScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.PermissionScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.SettingScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdsSettings;
import dialog.RateDialog;
import utils.AppUtils;
import util.RateUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    /**
     * The permission switch requests these three together, in this order. Index 0, the images
     * permission, is enough on its own to pass the check. The other two without it are not.
     */
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
    /**
     * The older storage pair. When both are granted, the check also counts permissions as
     * sufficient.
     */
    private static final String[] LEGACY = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the screen to the resumed state, then moves the main looper's clock forward four
     * seconds so the delayed check finishes and the notification shows its result. Callers grant
     * or deny permissions before calling this, since the result depends on them.
     */
    private PermissionScreenActivity checkedPermissionScreen() {
        PermissionScreenActivity a = Robolectric.buildActivity(PermissionScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds of real time. Each round
     * idles the main looper so work posted back from another thread can run. It returns the first
     * intent the activity started, or null if none appeared. The real sleep is needed because
     * idling the looper cannot wait for a background thread.
     */
    private static Intent nextStarted(Activity a) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void permissionScreenChecksThenContinueOpensHome() throws Exception {
        PermissionScreenActivity a;
        // Holding the ad settings' lock stalls any worker-thread ad check; the container is hidden
        // all the same, as the check runs on the UI thread.
        synchronized (AdsSettings.class) {
            a = Robolectric.buildActivity(PermissionScreenActivity.class).setup().get();
            assertEquals(View.INVISIBLE, a.findViewById(R.id.fr_ads_main).getVisibility());
        }
        // These checks run right after setup, before the delayed check fires: the spinner shows,
        // Continue is hidden, and the text reads the checking message.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtContinue).getVisibility());
        assertEquals(a.getString(R.string.permission_is_checking), text(a, R.id.tv_notification));

        // Four virtual seconds let the check complete. Nothing is granted here, so the result is
        // the permission-missing text, yet Continue still becomes available.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(a.getString(R.string.permission_check_successful_permission_missing), text(a, R.id.tv_notification));
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtContinue).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.progressBar).getVisibility());

        a.findViewById(R.id.txtContinue).performClick();
        // Polled rather than read once, so the home intent is found even if it is started only
        // after posted or off-thread work.
        Intent next = nextStarted(a);
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        // Continue also records in preferences that the permission step is done, and finishes this
        // screen.
        assertTrue(AppUtils.isPermissionDone(app));
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionScreenNeedsMediaImagesOrTheLegacyPair() {
        String sufficient = app.getString(R.string.permission_check_successful_sufficient_permissions);
        String missing = app.getString(R.string.permission_check_successful_permission_missing);

        // Video and audio without images, and without the legacy pair, still give the missing
        // text.
        shadowOf(app).grantPermissions(MEDIA[1], MEDIA[2]);
        assertEquals(missing, text(checkedPermissionScreen(), R.id.tv_notification));
        // Photos allowed, music and audio denied in its own prompt.
        shadowOf(app).denyPermissions(MEDIA);
        shadowOf(app).grantPermissions(MEDIA[0]);
        PermissionScreenActivity a = checkedPermissionScreen();
        assertEquals(sufficient, text(a, R.id.tv_notification));
        assertTrue(((CompoundButton) a.findViewById(R.id.scPermiss)).isChecked());

        // Revoking every media permission and granting both legacy ones still passes the check.
        shadowOf(app).denyPermissions(MEDIA);
        shadowOf(app).grantPermissions(LEGACY);
        assertEquals(sufficient, text(checkedPermissionScreen(), R.id.tv_notification));
    }

    @Test
    public void permissionSwitchRequestsMediaPermissionsAndShowsGrant() {
        PermissionScreenActivity a = checkedPermissionScreen();
        CompoundButton sw = a.findViewById(R.id.scPermiss);
        // The click must request all three media permissions in one call with request code 100.
        // The test then feeds that same code back with every result granted, and the screen turns
        // the switch on and shows the sufficient text.
        sw.performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(100, req.requestCode);
        assertArrayEquals(MEDIA, req.requestedPermissions);

        a.onRequestPermissionsResult(100, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(sw.isChecked());
        assertEquals(a.getString(R.string.permission_check_successful_sufficient_permissions), text(a, R.id.tv_notification));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeScreenActivity a = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Each click queues an intent, and getNextStartedActivity pops them in order. So each
        // assertion reads the screen started by the click just before it.
        a.findViewById(R.id.mcvCreateNew).performClick();
        assertEquals(LoadImageScreenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.mcvMyGallery).performClick();
        assertEquals(MyGalleryScreenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.imgSetting).performClick();
        assertEquals(SettingScreenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeBackShowsQuitDialog() {
        HomeScreenActivity a = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // The rate count is untouched here, so back shows the quit dialog. Cancel closes it and
        // keeps home open. A second back followed by tv_delete finishes the activity.
        a.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.quit), ((TextView) quit.findViewById(R.id.txtTitle)).getText().toString());
        quit.findViewById(R.id.tv_cancel).performClick();
        assertFalse(quit.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeBackAtCountTwoShowsRateDialog() throws InterruptedException {
        // Records exceptions thrown on any thread during the rate flow, including worker threads
        // whose failures would otherwise not fail this test. The list is copy-on-write because the
        // handler may run on other threads. The previous handler is restored afterwards.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        // One ad id in this static list makes the ad path run. It is cleared in finally because a
        // static field can keep its value into later tests, unlike the per-test application.
        CommonAdsApi.listIDAdsNAll.add("n");
        try {
            rateDialogFromBack();
        } finally {
            CommonAdsApi.listIDAdsNAll.clear();
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(Collections.emptyList(), thrown);
    }

    private void rateDialogFromBack() throws InterruptedException {
        // Two increments set the count to two. At that count back opens a RateDialog instead of
        // the quit dialog, as asserted below.
        RateUtils.increaseCount(app);
        RateUtils.increaseCount(app);
        HomeScreenActivity a = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        a.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof RateDialog);
        // Not now finishes home without marking the app rated, so the next home screen built
        // offers the dialog again.
        first.findViewById(R.id.btnNotNow).performClick();
        assertTrue(a.isFinishing());
        assertFalse(RateUtils.isRated(app));

        HomeScreenActivity b = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        b.onBackPressed();
        // Idling runs the work posted by back. The ad container is then GONE while the rate dialog
        // is up.
        shadowOf(Looper.getMainLooper()).idle();
        View ads = b.findViewById(R.id.fr_ads_main);
        assertEquals(View.GONE, ads.getVisibility());
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(2);
        rate.findViewById(R.id.btnRate).performClick();
        Intent chooser = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String uri = mail.getData().toString();
        assertTrue(uri, uri.startsWith("mailto:" + RateUtils.email + "?"));
        assertTrue(uri, uri.contains("Rate : 2.0"));
        assertTrue(RateUtils.isRated(app));
        assertFalse(rate.isShowing());
        // The ad container returns only after later work completes. The test sleeps 300 ms of real
        // time and idles the looper before checking that it is visible again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void pushServiceTakesTokenAndMessages() {
        // Only checks that the service accepts a new token, a data-only message and a notification
        // message without throwing. None of their effects are asserted.
        MyFirebaseMessagingService s = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        s.onNewToken("t");
        Bundle data = new Bundle();
        data.putString("key", "value");
        s.onMessageReceived(new RemoteMessage(data));
        // These keys are the notification fields the messaging library parses, which is why
        // getNotification returns non-null. That is checked before the message is delivered.
        Bundle note = new Bundle();
        note.putString("gcm.n.e", "1");
        note.putString("gcm.n.title", "Title");
        note.putString("gcm.n.body", "Body");
        RemoteMessage msg = new RemoteMessage(note);
        assertNotNull(msg.getNotification());
        s.onMessageReceived(msg);
    }
}
