/*
 * Runs a storage-permission screen: after a fixed 4-second check it shows whether image or legacy
 * storage access is held, lets the user request it through a switch, and moves on to the home
 * screen from a continue button. onCreate starts a native ad load into the ad container. It also
 * decides, off the main thread, whether to load an interstitial into the shared static
 * CommonAdsApi.mInterPermisson field. Continue shows that interstitial only when every ad
 * condition holds and it reports ready, and each branch ends in goToHomeScreen, either directly or
 * from the ad callbacks. The permission result updates the switch and message, counts denials with
 * no rationale to show, and on the second such denial opens the app's system settings page.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;

import ads.AdsSettings;
import ads.AdsHelper;
import admodel.AdError;
import app.resources.EventTracker;
import config.AdsConfig;
import app.databinding.ActivityPermissionBinding;
import adsmanager.AdCallback;
import adsmanager.AdsManager;
import adcallback.NativeCallback;
import utils.AppUtils;
import utils.NetworkUtils;
import utils.PermissionPrefs;

import com.ads.sapp.admob.AdmobManager;
import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class PermissionScreenActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before any listener or delayed callback reads it, so every later
     * handler can assume it is set.
     */
    ActivityPermissionBinding binding;

    /**
     * Visibility is driven from several places: hidden while a permission request is pending, when
     * the native ad fails or ad conditions fail; shown on load or by updateNativeAdVisibility.
     */
    FrameLayout adContainer;
    /**
     * Lives on this activity instance, so it restarts at zero whenever the activity is recreated;
     * the second counted denial is the one that opens the settings page.
     */
    private int denyCount = 0;


    private boolean hasStoragePermission() {
        // The legacy read/write pair counts as enough on every API level. Below 33, nothing else
        // is accepted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) return true;
        // On 33+ images are enough, as the app reads only images; video and audio may be denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Hides the system bars and lets a swipe bring them back for a while. The listener set at the
     * end re-hides them through onSystemUiVisibilityChanged.
     */
    private void setupImmersiveMode() {
        WindowInsetsControllerCompat windowInsetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            // This inflated copy of the layout is never attached; it only fills the view argument
            // of the compat controller constructor below R.
            View view = LayoutInflater.from(this).inflate(R.layout.activity_permission, null);
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), view);
        }
        // Returning here also skips installing the visibility listener, so bars shown by a swipe
        // then stay visible.
        if (windowInsetsController == null) return;
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(visibility));
    }

    private void bindListeners() {
        binding.scPermiss.setOnCheckedChangeListener((button, isChecked) -> onPermissionToggled(button, isChecked));
        binding.txtContinue.setOnClickListener(view -> onContinueClicked(view));
    }

    private void hideSystemBars() {
        WindowInsetsControllerCompat windowInsetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_permission, null);
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), view);
        }
        // Unlike setupImmersiveMode, a null controller here throws NullPointerException instead of
        // being skipped.
        Objects.requireNonNull(windowInsetsController);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * SYSTEM_UI_FLAG_VISIBLE means no system UI flags are set, so the bars are showing again. They are
     * hidden once more 3 seconds later. Each such event posts its own callback, and none is
     * cancelled.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            new Handler().postDelayed(() -> hideSystemBars(), 3000L);
        }
    }

    /**
     * Only a change to checked while permission is missing starts a request; unchecking, or
     * checking with permission already held, does nothing. Request code 100 is the one
     * onRequestPermissionsResult matches.
     */
    private void onPermissionToggled(CompoundButton button, boolean isChecked) {
        if (isChecked && !hasStoragePermission()) {
            // Hidden while the system dialog is up; onRequestPermissionsResult restores it through
            // updateNativeAdVisibility on every result.
            adContainer.setVisibility(View.INVISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_AUDIO"
                }, 100);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                }, 100);
            }
        }
    }

    private void onContinueClicked(View view) {
        EventTracker.logEvent(this, "permission_continue_view");

        // The worker thread only posts back to the UI thread, so every ad check, the interstitial
        // show and the navigation all run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any one failing condition sends the user straight on: ads disabled, no
                        // network, no interstitial ids, the interstitial flag off, or
                        // AdsHelper.canRequestAds false.
                        if (!AdsSettings.getInstance().isAdsEnabled(PermissionScreenActivity.this) || !NetworkUtils.isNetworkAvailable(PermissionScreenActivity.this) || CommonAdsApi.listIDAdsIPermission.size() == 0 || !AdsConfig.interPermissionEnabled || !AdsHelper.canRequestAds(PermissionScreenActivity.this)) {
                            goToHomeScreen();
                        } else if (CommonAdsApi.mInterPermisson == null || !CommonAdsApi.mInterPermisson.isReady()) {
                            goToHomeScreen();
                        } else {
                            AdsManager.getInstance().showInterstitial(PermissionScreenActivity.this, CommonAdsApi.mInterPermisson, new AdCallback() {
                                @Override
                                public void onAdFailedToShow(@Nullable AdError adError) {
                                    super.onAdFailedToShow(adError);
                                    goToHomeScreen();
                                    // The used or failed interstitial is cleared, so the next load
                                    // in loadInterstitialIfNeeded is allowed to start.
                                    CommonAdsApi.mInterPermisson = null;
                                }

                                @Override
                                public void onNextAction() {
                                    goToHomeScreen();
                                    CommonAdsApi.mInterPermisson = null;
                                }
                            }, true);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Activity.runOnUiThread runs the action at once when already on the main thread, as it is
     * when called from onCreate.
     */
    public void loadNativeAdAsync() {
        runOnUiThread(() -> loadNativeAd());
    }

    private void loadNativeAd() {
        try {
            // Same five conditions as updateNativeAdVisibility; if any fails, no request is made
            // and the container is hidden.
            if (AdsSettings.getInstance().isAdsEnabled(this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.listIDAdsNPermission.size() != 0 && AdsConfig.permissionAdEnabled && AdsHelper.canRequestAds(this)) {
                AdmobManager.getInstance().loadNativeAd(this, CommonAdsApi.listIDAdsNPermission, new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError e) {
                        adContainer.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd ad) {
                        adContainer.setVisibility(View.VISIBLE);
                        NativeAdView view = (NativeAdView) LayoutInflater.from(PermissionScreenActivity.this).inflate(R.layout.layout_native_show, null);
                        // Clearing first makes a later load replace the shown ad instead of
                        // stacking a second view.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                        AdmobManager.getInstance().populateNativeAdView(ad, view);
                    }
                });
            } else {
                adContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            adContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void loadInterstitialAd() {
        // Stores the returned handle in the shared static field that onContinueClicked later
        // checks with isReady.
        CommonAdsApi.mInterPermisson = AdsManager.getInstance().loadInterstitial(this, CommonAdsApi.listIDAdsIPermission);
    }

    /**
     * Runs on the background thread from loadInterstitialInBackground; the conditions are checked
     * there and only the load is posted to the UI thread. A non-null mInterPermisson skips the
     * load, so a held interstitial is reused until a show callback clears it.
     */
    private void loadInterstitialIfNeeded() {
        if (AdsSettings.getInstance().isAdsEnabled(this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.mInterPermisson == null && CommonAdsApi.listIDAdsIPermission.size() != 0 && AdsConfig.interPermissionEnabled && AdsHelper.canRequestAds(this)) {
            runOnUiThread(() -> loadInterstitialAd());
        }
    }

    /**
     * Runs 4000 ms after onCreate. Until then the progress bar stays up and continue is hidden, so
     * the user cannot leave before the check ends.
     */
    private void checkPermissionStatus() {
        if (hasStoragePermission()) {
            // This setChecked fires onPermissionToggled, but with permission held it requests
            // nothing.
            binding.scPermiss.setChecked(true);
            // Consuming every touch locks the switch on, so a granted state cannot be toggled off.
            binding.scPermiss.setOnTouchListener((v, event) -> consumeTouchChecked(v, event));

            binding.tvNotification.setText(getString(R.string.permission_check_successful_sufficient_permissions));
            binding.tvNotification.setTextColor(getResources().getColor(R.color.color_16f31f));
        } else {
            binding.scPermiss.setChecked(false);
            // Returning false lets touches reach the switch, so the user can turn it on and
            // trigger a request.
            binding.scPermiss.setOnTouchListener((v, event) -> ignoreTouchChecked(v, event));

            binding.tvNotification.setText(getString(R.string.permission_check_successful_permission_missing));
            binding.tvNotification.setTextColor(getResources().getColor(R.color.f61B1B));
        }
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.txtContinue.setVisibility(View.VISIBLE);
    }

    private static boolean consumeTouchChecked(View v, MotionEvent event) {
        return true;
    }

    private static boolean ignoreTouchChecked(View v, MotionEvent event) {
        return false;
    }

    /**
     * Only sets visibility from the ad conditions; it does not load or reload an ad.
     */
    private void updateNativeAdVisibility() {
        if (AdsSettings.getInstance().isAdsEnabled(this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.listIDAdsNPermission.size() != 0 && AdsConfig.permissionAdEnabled && AdsHelper.canRequestAds(this)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void updateAdVisibilityOnUi() {
        runOnUiThread(() -> updateNativeAdVisibility());
    }

    private void loadInterstitialInBackground() {
        new Thread(() -> loadInterstitialIfNeeded()).start();
    }

    private void goToHomeScreen() {
        // Recorded before the home screen starts; finish then removes this screen so back does not
        // return to it.
        AppUtils.markPermissionDone(this);
        startActivity(new Intent(this, HomeScreenActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // flow instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The content view comes from the binding, so the findViewById below looks up the ad
        // container inside it.
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventTracker.logEvent(this, "permission_open");
        adContainer = findViewById(R.id.fr_ads_main);

        // Ad loading starts before the listeners are bound and before the delayed check, so an ad
        // can appear while the checking message shows.
        loadNativeAdAsync();
        loadInterstitialInBackground();

        setupImmersiveMode();
        bindListeners();

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.txtContinue.setVisibility(View.INVISIBLE);
        binding.tvNotification.setText(getString(R.string.permission_is_checking));
        binding.tvNotification.setTextColor(getResources().getColor(R.color.f61B1B));

        // The no-argument Handler uses the main looper here, so checkPermissionStatus runs on the
        // UI thread.
        new Handler().postDelayed(() -> checkPermissionStatus(), 4000);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only grantResults[0] is read: images on 33+, read storage below. An empty array, as from
        // a cancelled request, changes nothing but the ad visibility at the end.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                EventTracker.logEvent(this, "permission_allow_click");

                binding.scPermiss.setChecked(true);
                binding.scPermiss.setOnTouchListener((v, event) -> consumeTouchGranted(v, event));

                binding.tvNotification.setText(getString(R.string.permission_check_successful_sufficient_permissions));
                binding.tvNotification.setTextColor(getResources().getColor(R.color.color_16f31f));
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                binding.scPermiss.setChecked(false);
                binding.scPermiss.setOnTouchListener((v, event) -> ignoreTouchDenied(v, event));
                // After a repeated permanent denial, open the app's system settings page
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // All rationale checks false means no explanation is to be shown for any
                        // requested permission. For example, the first such denial makes denyCount
                        // 1 and only disables app-open resume; the second makes it 2, above 1, and
                        // opens settings.
                        if (!shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES")
                                && !shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_VIDEO")
                                && !shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO")) {
                            denyCount++;
                            // onResume sets this again from AdsConfig.permissionAdEnabled each
                            // time the screen returns, including from the settings page.
                            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                            if (denyCount > 1) {
                                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }
                    } else if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") && !shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                        denyCount++;
                        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                        // Only this branch saves the count under KEY_DENY_COUNT; the in-memory
                        // field is what decides the threshold in both branches.
                        PermissionPrefs.putInt(this, PermissionPrefs.KEY_DENY_COUNT, denyCount);
                        if (denyCount > 1) {
                            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                            Intent intent2 = new Intent();
                            intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent2.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent2);
                        }
                    }
                }
            }
        }
        // Runs for every result, granted, denied or empty, so the container hidden in
        // onPermissionToggled is shown again when ad conditions hold.
        new Thread(() -> updateAdVisibilityOnUi()).start();
    }

    private static boolean consumeTouchGranted(View v, MotionEvent event) {
        return true;
    }

    private static boolean ignoreTouchDenied(View v, MotionEvent event) {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on each resume, so this overrides any disable call made during the
        // permission result.
        if (AdsConfig.permissionAdEnabled) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(PermissionScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
        }
    }
}
