/*
 * Shows an exported image passed in as the "uri" string extra and offers home, share and close
 * actions. onCreate sets the layout and turns off app-open resume for this screen. It then enters
 * immersive mode and starts a thread that posts banner loading back to the UI thread before wiring
 * the buttons to onClick. Sharing turns the stored URI string into a file path, wraps that file in
 * a FileProvider content URI and opens a chooser. The shared flag allows one share per resume, and
 * onResume clears it and re-applies the ad config.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.resources.EventTracker;
import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.R;
import config.AdsConfig;
import utils.NetworkUtils;
import utils.WindowHelper;
import network.InternetChecker;

import java.io.File;
import java.util.Objects;

public class ExportScreenActivity extends AppCompatActivity implements View.OnClickListener {
    FrameLayout adsContainer;
    /**
     * Parsed from the "uri" extra in onCreate; the share action later reads its string form.
     */
    Uri imageUri;
    ImageView imageView;
    FrameLayout loadingView;
    ConstraintLayout shareLayout;
    ConstraintLayout homeLayout;
    FrameLayout closeButton;
    AlertDialog dialog;
    /**
     * Set after the first share tap so further taps do nothing; onResume resets it to false.
     */
    private boolean shared = false;
    String sharedFileUri = "";

    /**
     * The MediaStore _ID of the image whose DATA column is path, or 0 when no row matches.
     */
    public static long getImageId(String path, Context context) {
        // Starts at 0, so 0 is returned when the cursor is null or has no rows.
        long id = 0;
        // Selects only the _ID column from external images where the DATA column equals path; path
        // is passed as a bound selection argument.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?", new String[]{path}, null);
        if (cursor != null) {
            // Only the first matching row is read; any further matches are ignored.
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        return id;
    }

    private void setupImmersiveMode() {
        WindowInsetsControllerCompat windowInsetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            windowInsetsController = new WindowInsetsControllerCompat(this.getWindow(),
                    LayoutInflater.from(this).inflate(R.layout.activity_saved_image, null));
        }
        if (windowInsetsController == null) return;
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
    }

    private void shareFile(File file) {
        String packageName = getApplicationContext().getPackageName();
        // When the file does not exist, nothing happens: no chooser and no message.
        if (file.exists()) {
            // The authority is the package name plus ".fileprovider", so package com.x gives
            // "com.x.fileprovider". FileProvider throws IllegalArgumentException if the file lies
            // outside that provider's configured paths.
            Uri uriForFile = FileProvider.getUriForFile(this, packageName + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.putExtra("android.intent.extra.TEXT", "Image");

            // The chooser lets the user pick the target app; the image goes as EXTRA_STREAM with a
            // generic image MIME type.
            startActivity(Intent.createChooser(intent, "Where to Share?"));
        }
    }

    private void hideSystemBars() {
        WindowInsetsControllerCompat windowInsetsController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                ViewCompat.getWindowInsetsController(getWindow().getDecorView()) :
                new WindowInsetsControllerCompat(getWindow(),
                        LayoutInflater.from(this)
                                .inflate(R.layout.activity_saved_image, null));
        Objects.requireNonNull(windowInsetsController);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    // Hides the system bars again a few seconds after they become visible.
    private void onSystemUiVisibilityChanged(int uiVisibility) {
        if (uiVisibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            new Handler().postDelayed(this::hideSystemBars, 3000);
        }
    }

    private void loadBannerAd() {
        // The banner is shown only when both connectivity checks pass, the banner ID list is
        // non-empty and banners are enabled; otherwise the banner view is GONE.
        if (InternetChecker.hasInternet(this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.listIDAdsBanner.size() != 0 && AdsConfig.bannerEnabled) {
            findViewById(R.id.banner).setVisibility(View.VISIBLE);
            com.ads.sapp.admob.AdmobManager.getInstance()
                    .loadBanner(this, CommonAdsApi.listIDAdsBanner);
        } else {
            findViewById(R.id.banner).setVisibility(View.GONE);
        }
    }

    private void loadBannerAdInBackground() {
        // Called from the worker thread started in onCreate; because loadBannerAd changes view
        // visibility, it is posted back to the main thread.
        runOnUiThread(this::loadBannerAd);

    }

    private void shareFromPath(String path) {


        Log.d("TAG", "shareFileVideo: " + path);
        if (path.contains("content://com.")) {
            shareFile(new File(Uri.parse(path).getPath()));
            return;
        }
        if (!path.contains("content://")) {
            sharedFileUri = "file://" + path;
            shareFile(new File(Uri.parse(sharedFileUri).getPath()));
        } else {
            sharedFileUri = "file://" + path;
            shareFile(new File(Uri.parse(sharedFileUri).getPath()));
        }
    }

    @SuppressLint({"WrongConstant", "NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clHome) {
            EventTracker.logEvent(this, "saved_home_click");
            Intent intent = new Intent(this, HomeScreenActivity.class);
            // With CLEAR_TOP, an existing home screen instance in the task is brought forward and
            // the activities above it are removed; this screen then finishes itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (id == R.id.clShare) {
            EventTracker.logEvent(this, "saved_share_click");
            // Turns app-open resume off for this screen before leaving for the share target; the
            // next onResume applies AdsConfig again.
            AppOpenManager.getInstance().disableAppResumeWithActivity(ExportScreenActivity.class);
            if (!shared) {
                // shared is set only after shareFromPath returns, so an exception there leaves
                // sharing available for another tap.
                shareFromPath(this.imageUri.toString());
                shared = true;
            }
        } else if (id == R.id.close) {
            finish();
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle bundle) {
        WindowHelper.setupWindow(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_image);

        // A restored instance calls finish() but still runs the rest of the setup below.
        if (bundle != null) {
            finish();
        }
        EventTracker.logEvent(this, "saved_view");
        adsContainer = findViewById(R.id.fr_ads_main);
        AppOpenManager.getInstance().disableAppResumeWithActivity(ExportScreenActivity.class);
        setupImmersiveMode();
        // The thread does no work itself; it only hands banner loading to the UI thread.
        new Thread(this::loadBannerAdInBackground)
                .start();
        imageView = findViewById(R.id.image);
        Intent intent = getIntent();
        // A missing "uri" extra makes Uri.parse throw; the stack trace is printed, imageUri stays
        // null and the image view stays empty.
        try {
            imageUri = Uri.parse(intent.getStringExtra("uri"));
            imageView.setImageURI(imageUri);
        } catch (Exception e) {
            e.printStackTrace();

        }
        homeLayout = findViewById(R.id.clHome);
        shareLayout = findViewById(R.id.clShare);
        closeButton = findViewById(R.id.close);
        loadingView = findViewById(R.id.loading);
        // All three buttons share this activity as their listener and are told apart by view ID in
        // onClick.
        closeButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the share action after returning, for example from the chooser.
        shared = false;
        if (AdsConfig.appResumeEnabled) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(ExportScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(ExportScreenActivity.class);
        }
    }

}
