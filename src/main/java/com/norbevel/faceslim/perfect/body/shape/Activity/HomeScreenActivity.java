/*
 * Runs the home screen, which opens the image loader, the gallery or the settings screen, shows a
 * native ad in fr_ads_main and handles leaving the app. onCreate starts a native ad load on the UI
 * thread and an interstitial load from a worker thread. Both loads run only when consent, network,
 * a non-empty ad ID list and the AdsConfig flags allow it. The interstitial lives in the shared
 * static CommonAdsApi.mInterAll, which the gallery click may show, then clear and reload. Back
 * press picks the rate dialog or the exit dialog from RateUtils state, and system bars are hidden
 * again 3 seconds after they reappear.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import adcallback.NativeCallback;
import admodel.AdError;
import admodel.InterAdHolder;
import ads.AdsHelper;
import ads.AdsSettings;
import adsmanager.AdCallback;
import adsmanager.AdsManager;
import app.resources.EventTracker;
import config.AdsConfig;
import app.databinding.ActivityHomeBinding;
import dialog.RateDialog;
import utils.NetworkUtils;
import util.RateUtils;
import util.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class HomeScreenActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; setupClickListeners reads its views, so it must be set
     * before that call.
     */
    ActivityHomeBinding binding;
    /**
     * Shared static slot: onRequestReview stores the manager here and onReviewFlowComplete reads
     * it back later to launch the review flow.
     */
    public static ReviewManager reviewManager = null;
    /**
     * Holds the last result of requestReviewFlow.
     */
    public static ReviewInfo reviewInfo = null;
    /**
     * The fr_ads_main container. It is looked up in onCreate before either ad load starts, because
     * the native callbacks and visibility checks all use it.
     */
    FrameLayout adContainer;
    /**
     * Blocks a second gallery open: a click clears it and onResume sets it back to true.
     */
    public boolean galleryClickAllowed = true;
    // App-open counts at which back shows the rate dialog instead of the exit dialog
    ArrayList<String> rateDialogCounts = new ArrayList<>(Arrays.asList("2", "4", "6", "8", "10"));


    /**
     * Reuses the dialog_delete layout and replaces its title, message and action text with quit
     * strings.
     */
    private void showExitDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // The locale is applied before the layout is inflated, so the resource strings below come
        // out in the selected language.
        SystemUtil.setLocale(this);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background so the layout's own shape shows.
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches do not close it; only the two buttons do.
        dialog.setCancelable(false);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtContent = dialog.findViewById(R.id.txtContent);
        tvDelete.setText(getResources().getString(R.string.quit));
        txtTitle.setText(getResources().getString(R.string.quit));
        txtContent.setText(getResources().getString(R.string.Are_you_sure_you_want_to_quit));
        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Quit finishes every activity in this task through finishAffinity, not just the home
        // screen.
        tvDelete.setOnClickListener(this::exitApp);
        dialog.show();
    }

    private void exitApp(View view) {
        finishAffinity();
    }


    @Override
    public void onBackPressed() {
        // Once the app is marked rated, every back press goes to the exit dialog.
        if (!RateUtils.isRated(this)) {
            // The count is compared as a string because rateDialogCounts holds strings; a count of 4
            // matches "4" and shows the rate dialog, while 3 or 12 falls through to the exit
            // dialog.
            String openCount = String.valueOf(RateUtils.getCount(this));
            Log.e("abcdg", "Cout: " + openCount);
            if (rateDialogCounts.contains(openCount)) {
                // The ad is hidden while the rate dialog is up; the dismiss listener set in
                // showRateDialog re-evaluates its visibility.
                adContainer.setVisibility(View.GONE);
                // isExit 1 makes cancelling, sending feedback or completing the review flow close
                // the whole task with finishAffinity.
                showRateDialog(HomeScreenActivity.this, 1);
            } else {
                showExitDialog(this);
            }
        } else {
            showExitDialog(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The locale is set before super.onCreate and before inflation so the first layout uses
        // it.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventTracker.logEvent(this, "home_view");
        // Assigned before the loads start, because loadNativeAd touches adContainer right away.
        adContainer = findViewById(R.id.fr_ads_main);
        loadNativeAdInBackground();
        loadInterAdInBackground();
        setupSystemUi();
        setupClickListeners();
    }


    private void setupSystemUi() {
        WindowInsetsControllerCompat insetsController;
        // API 30 and up take the controller from the decor view. Older builds wrap the window with
        // a freshly inflated activity_home view that is never attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_home, null));
        }
        // A null controller also skips registering the visibility listener, so the bars are never
        // re-hidden.
        if (insetsController == null) return;

        // A swipe brings the bars back temporarily instead of clearing the hidden state.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
    }

    private void onSystemUiVisibilityChanged(int visibility) {
        // Only the fully visible state schedules a hide. For example, a swipe shows the bars and
        // 3000 ms later hideSystemBars hides them again; the Handler posts to the looper of the
        // thread running this listener.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            new Handler().postDelayed(this::hideSystemBars, 3000);
        }
    }

    private void hideSystemBars() {
        WindowInsetsControllerCompat insetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_home, null));
        }
        // Unlike setupSystemUi, a null controller here throws NullPointerException instead of
        // returning.
        Objects.requireNonNull(insetsController);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    private void setupClickListeners() {

        binding.mcvCreateNew.setOnClickListener(this::onCreateClick);
        binding.mcvMyGallery.setOnClickListener(this::onGalleryClick);
        binding.imgSetting.setOnClickListener(this::onSettingClick);
    }

    /**
     * Opens the image loader straight away, with no ad step.
     */
    private void onCreateClick(View view) {
        EventTracker.logEvent(this, "create_click");
        Intent intent = new Intent(this, LoadImageScreenActivity.class);
        startActivity(intent);
    }

    private void onGalleryClick(View view) {
        EventTracker.logEvent(this, "gallery_click");
        if (galleryClickAllowed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Consent, network, a non-empty interstitial ID list and interEnabled must all
                    // hold; if any fails, the gallery opens with no ad.
                    if (AdsHelper.canRequestAds(HomeScreenActivity.this) && NetworkUtils.isNetworkAvailable(HomeScreenActivity.this) && CommonAdsApi.listIDAdsInterAll.size() != 0 && AdsConfig.interEnabled) {
                        try {

                            // The counter rises on every click that passes the gate, even when no
                            // ad is ready. An ad shows only when the new count is in
                            // interCountList: with a list of "2" and "4", click 1 opens the
                            // gallery directly and click 2 shows the ad if it is ready.
                            AdsConfig.interCount++;
                            InterAdHolder mInterAll = CommonAdsApi.mInterAll;
                            if (mInterAll != null) {
                                if (mInterAll.isReady()) {
                                    if (AdsConfig.interCountList.contains(String.valueOf(AdsConfig.interCount))) {
                                        // Here the gallery opens in onNextAction, after the ad
                                        // flow. The onAdFailedToShow override starts no activity
                                        // itself; it only clears and reloads the ad.
                                        AdsManager.getInstance().showInterstitial(HomeScreenActivity.this, CommonAdsApi.mInterAll, new AdCallback() {
                                            @Override
                                            public void onAdFailedToShow(@Nullable AdError adError) {
                                                super.onAdFailedToShow(adError);
                                                // Clearing the holder lets loadInterAdIfNeeded
                                                // request a new ad, since it loads only while
                                                // mInterAll is null.
                                                CommonAdsApi.mInterAll = null;
                                                loadInterAdInBackground();
                                            }

                                            @Override
                                            public void onNextAction() {
                                                super.onNextAction();
                                                startActivity(new Intent(HomeScreenActivity.this, MyGalleryScreenActivity.class));
                                                CommonAdsApi.mInterAll = null;
                                                loadInterAdInBackground();
                                            }
                                        }, true);
                                    } else {
                                        startActivity(new Intent(HomeScreenActivity.this, MyGalleryScreenActivity.class));
                                    }
                                } else {
                                    startActivity(new Intent(HomeScreenActivity.this, MyGalleryScreenActivity.class));
                                }
                            } else {
                                startActivity(new Intent(HomeScreenActivity.this, MyGalleryScreenActivity.class));
                            }
                        } catch (Exception e) {
                            // Any exception in the ad path still opens the gallery.
                            startActivity(new Intent(HomeScreenActivity.this, MyGalleryScreenActivity.class));
                        }
                    } else {
                        startActivity(new Intent(HomeScreenActivity.this, MyGalleryScreenActivity.class));
                    }
                }
            });

            // Click listeners run on the UI thread, so runOnUiThread has already run the runnable
            // by this point. The flag then blocks clicks until onResume.
            galleryClickAllowed = false;

        }
    }

    private void onSettingClick(View view) {
        EventTracker.logEvent(this, "setting_click");
        Intent intent = new Intent(this, SettingScreenActivity.class);
        startActivity(intent);
    }

    private void loadInterAd() {
        // Overwrites the shared holder with the loader's result; isReady is checked at show time.
        CommonAdsApi.mInterAll = AdsManager.getInstance().loadInterstitial(this, CommonAdsApi.listIDAdsInterAll);
    }

    private void loadInterAdIfNeeded() {
        // The null check keeps an already loaded ad from being replaced. This runs on a worker
        // thread, so the load itself is posted to the UI thread.
        if (AdsHelper.canRequestAds(HomeScreenActivity.this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.mInterAll == null && CommonAdsApi.listIDAdsInterAll.size() != 0 && AdsConfig.interEnabled) {
            runOnUiThread(this::loadInterAd);
        }
    }

    private void loadNativeAd() {
        try {
            // Needs five conditions, including the per-user ads setting; if any fails, the
            // container is hidden and nothing is requested.
            if (AdsHelper.canRequestAds(HomeScreenActivity.this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.listIDAdsNAll.size() != 0 && AdsConfig.nativeEnabled && AdsSettings.getInstance().isAdsEnabled(this)) {
                com.ads.sapp.admob.AdmobManager.getInstance().loadNativeAd(this, CommonAdsApi.listIDAdsNAll, new NativeCallback() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        adContainer.setVisibility(View.VISIBLE);
                        // A new ad view is inflated on each load, and removeAllViews keeps only
                        // one in the container.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(HomeScreenActivity.this).inflate(R.layout.layout_native_show, null);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        com.ads.sapp.admob.AdmobManager.getInstance().populateNativeAdView(nativeAd, adView);
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError adError) {
                        // On failure the container is emptied but its visibility is left as it
                        // was.
                        adContainer.removeAllViews();
                    }
                });
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while requesting also empties the container.
            e.printStackTrace();
            adContainer.removeAllViews();
        }
    }

    /**
     * Checks the same five conditions as loadNativeAd but starts no load; it only restores or
     * hides the container after the rate dialog closes.
     */
    private void updateNativeAdVisibility() {
        if (AdsHelper.canRequestAds(HomeScreenActivity.this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.listIDAdsNAll.size() != 0 && AdsConfig.nativeEnabled && AdsSettings.getInstance().isAdsEnabled(this)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void onReviewDialogDismissed(DialogInterface dialogInterface) {
        runOnUiThread(this::updateNativeAdVisibility);
    }

    private void loadInterAdInBackground() {
        // The eligibility checks run on a new thread; loadInterAdIfNeeded hands the actual load
        // back to the UI thread.
        new Thread(this::loadInterAdIfNeeded).start();
    }

    public void loadNativeAdInBackground() {
        // Called from the UI thread in onCreate, so the load runs at once, not later.
        runOnUiThread(this::loadNativeAd);
    }


    @Override
    protected void onResume() {
        // Returning to this screen makes the gallery button work again.
        galleryClickAllowed = true;
        super.onResume();
        // Re-checked on every resume, so a change to AdsConfig.appResumeEnabled takes effect the
        // next time this screen comes back.
        if (AdsConfig.appResumeEnabled) {
            // The app-open manager is given this activity class on each resume, enabling or
            // disabling app-resume ads for it.
            AppOpenManager.getInstance().enableAppResumeWithActivity(HomeScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeScreenActivity.class);
        }
    }

    /**
     * isExit 1 marks a call from the back press, where leaving the dialog also closes the app.
     */
    public void showRateDialog(Activity activity, int isExit) {
        // All listener callbacks below use the same activity, dialog and isExit captured from this
        // call.
        RateDialog rateDialog = new RateDialog(activity);
        rateDialog.init(activity, new RateDialog.OnRateListener() {
            private void updateNativeVisibility(Activity activity) {
                // Same conditions as updateNativeAdVisibility, except the network check uses the
                // passed activity.
                if (AdsHelper.canRequestAds(HomeScreenActivity.this) && NetworkUtils.isNetworkAvailable(activity) && CommonAdsApi.listIDAdsNAll.size() != 0 && AdsConfig.nativeEnabled && AdsSettings.getInstance().isAdsEnabled(HomeScreenActivity.this)) {
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestReview() {
                // The manager is stored statically because the completion callback runs later and
                // reads it from there.
                ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                HomeScreenActivity.reviewManager = reviewManager;
                Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                // The completion listener runs on success and on failure; the dialog stays open
                // until then.
                task.addOnCompleteListener(task1 -> onReviewFlowComplete(activity, rateDialog, isExit, task1));
            }

            @Override
            public void onCancel() {
                // Cancelling does not mark the app rated, so a later matching open count shows the
                // dialog again.
                rateDialog.dismiss();
                if (isExit == 1) {
                    activity.finishAffinity();
                }
            }

            @Override
            public void onSendFeedback() {
                rateDialog.dismiss();
                runOnUiThread(() -> updateNativeVisibility(activity));
                try {
                    // These are static views of the settings screen; if they are null, the
                    // NullPointerException is caught and logged.
                    SettingScreenActivity.rateLayout.setVisibility(View.GONE);
                    SettingScreenActivity.rateDivider.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Builds a mailto URI to RateUtils.email, with a subject naming the app and a body
                // holding the app name, the chosen rating and an empty Content line. For example,
                // a rating of 3 ends the body with "Rate : 3" followed by "Content: ".
                String mailto = new StringBuilder().append("mailto:" + RateUtils.email + "?subject=Review for " +
                        RateUtils.appName + "&body=" + RateUtils.appName + "\nRate : "
                ).append(rateDialog.getRating()).append("\nContent: ").toString();
                Uri uri = Uri.parse(mailto);
                // ACTION_SENDTO with a mailto URI offers only apps that handle email, shown
                // through a chooser.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(uri);
                try {
                    // With isExit 1 the task is finished first, and the chooser is then started
                    // from the finishing activity.
                    if (isExit == 1) {
                        activity.finishAffinity();
                    }
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Send_Email)));
                    // The app is marked rated only after the chooser starts; an
                    // ActivityNotFoundException skips this and shows a toast instead.
                    RateUtils.setRated(activity);
                } catch (ActivityNotFoundException ane) {
                    Toast.makeText(activity, activity.getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }

            private void onReviewFlowComplete(Activity activity, RateDialog rateDialog, int isExit, Task<ReviewInfo> task) {
                try {
                    SettingScreenActivity.rateLayout.setVisibility(View.GONE);
                    SettingScreenActivity.rateDivider.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                runOnUiThread(() -> updateNativeVisibility(activity));
                // If the request fails, the dialog is only dismissed: the app is not marked rated
                // and the task is not closed.
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    Log.e("ReviewInfo", "" + reviewInfo);
                    Task<Void> flow = HomeScreenActivity.reviewManager.launchReviewFlow(activity, reviewInfo);
                    // Only the success listener is attached, so marking rated and closing happen
                    // only when the launch succeeds.
                    flow.addOnSuccessListener(voidResult -> finishAfterReview(activity, rateDialog, isExit, voidResult));
                } else {
                    rateDialog.dismiss();
                }
            }

            // Marks the app rated, so later back presses skip the rate dialog.
            private void finishAfterReview(Activity activity, RateDialog rateDialog, int isExit, Void voidResult) {
                RateUtils.setRated(activity);
                rateDialog.dismiss();
                if (isExit == 1) {
                    activity.finishAffinity();
                }
            }
        });

        try {
            // show throws BadTokenException when the activity's window is no longer valid; it is
            // caught so the dismiss listener below is still set.
            rateDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // Set after show; every dismissal rechecks the native ad container's visibility on the
        // UI thread.
        rateDialog.setOnDismissListener(this::onReviewDialogDismissed);
    }

}
