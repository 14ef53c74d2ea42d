/*
 * Shows the settings screen with about, language, rate and share entries, and the current language
 * name read from stored preferences. onCreate prepares the window and immersive mode, looks up the
 * views, fills the language label, hides the more-app rows and, for premium users, the rate rows,
 * then binds clicks. Flags guard against repeat opens: the about and language flags are reset in
 * onStop, the rate and share flags by delayed callbacks after 3 s and 1 s. The rate views and the
 * rate and share flags are static, so all instances share them.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.resources.EventTracker;
import config.AdsConfig;
import app.model.LanguageModel;
import utils.AppUtils;
import utils.PermissionPrefs;
import utils.RateShareHelper;
import utils.WindowHelper;

public class SettingScreenActivity extends AppCompatActivity {

    private ImageView backButton;
    private LinearLayout aboutLayout, moreAppLayout, languageLayout;
    private View moreAppDivider;
    TextView languageText;
    /**
     * Assigned again by each instance's bindViews, so these static fields hold the views of the
     * most recently created screen.
     */
    public static LinearLayout rateLayout;
    public static View rateDivider;
    /**
     * Cleared on a click that opens a screen and set back in onStop, so a fast second tap cannot
     * open a second copy.
     */
    private boolean canOpenAbout = true, canOpenLanguage = true;
    private LinearLayout shareLayout;
    List<LanguageModel> languages;
    /**
     * Static, so a delayed reset posted from one instance also affects any other instance.
     */
    public static boolean canRateApp = true, canShareApp = true;

    private void bindClickListeners() {
        backButton.setOnClickListener(v -> onBackClicked(v));

        aboutLayout.setOnClickListener(v -> onAboutClicked(v));
        languageLayout.setOnClickListener(v -> onLanguageClicked(v));

        rateLayout.setOnClickListener(v -> onRateClicked(v));

        shareLayout.setOnClickListener(v -> onShareClicked(v));
    }

    /**
     * The more-app row and its divider are hidden unconditionally; the rate row and its divider
     * only for premium users.
     */
    private void updateViewVisibility() {
        moreAppLayout.setVisibility(View.GONE);
        moreAppDivider.setVisibility(View.GONE);

        if (AppUtils.isPremium(this)) {
            rateLayout.setVisibility(View.GONE);
            rateDivider.setVisibility(View.GONE);
        }
    }

    private void setupImmersiveMode() {

        WindowInsetsControllerCompat windowInsetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_setting, null);
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), view);
        }
        if (windowInsetsController == null) return;
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(visibility));
    }

    /**
     * The languages the app offers, none selected.
     */
    public static List<LanguageModel> createLanguageList() {
        List<LanguageModel> languages = new ArrayList<>();
        languages.add(new LanguageModel("English", "en"));
        languages.add(new LanguageModel("Portuguese", "pt"));
        languages.add(new LanguageModel("Spanish", "es"));
        languages.add(new LanguageModel("German", "de"));
        languages.add(new LanguageModel("French", "fr"));
        languages.add(new LanguageModel("China", "zh"));
        languages.add(new LanguageModel("Hindi", "hi"));
        languages.add(new LanguageModel("Indonesia", "in"));
        return languages;
    }

    /**
     * Reads the stored code, default "en", and shows the name of the matching entry; stored "pt"
     * shows "Portuguese". With no match the label keeps its layout text.
     */
    private void initLanguageList() {
        languages = createLanguageList();
        for (int i = 0; i < languages.size(); i++) {
            if (PermissionPrefs.getString(SettingScreenActivity.this, PermissionPrefs.KEY_LANGUAGE, "en").equals(languages.get(i).getCode())) {
                languageText.setText(languages.get(i).getName());
            }
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onAboutClicked(View v) {
        if (canOpenAbout) {
            startActivity(new Intent(SettingScreenActivity.this, AboutScreenActivity.class));
            canOpenAbout = false;
        }
    }

    private void onLanguageClicked(View v) {
        EventTracker.logEvent(this, "setting_language");
        if (canOpenLanguage) {
            startActivity(new Intent(SettingScreenActivity.this, LanguageScreenActivity.class));
            canOpenLanguage = false;
        }
    }

    /**
     * The reset is posted on every tap, even a blocked one. Example: a tap at 0 s opens the
     * dialog, a tap at 1 s is ignored, and the first callback at 3 s re-enables rating.
     */
    private void onRateClicked(View v) {
        if (canRateApp) {
            EventTracker.logEvent(this, "setting_rate_app");
            // App-open resume is disabled for this screen before the dialog opens; onResume
            // decides it again when the screen returns.
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingScreenActivity.class);
            if (!AppUtils.isPremium(this)) {
                RateShareHelper.showRateDialog(this, 0);
            }
            // Cleared even for premium users, for whom no dialog is shown.
            canRateApp = false;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canRateApp = true;
            }
        }, 3000);
    }

    private void onShareClicked(View v) {
        EventTracker.logEvent(this, "setting_share_app");
        // Unlike rate, the event is logged and app-open resume disabled even when the tap is
        // blocked.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SettingScreenActivity.class);
        if (canShareApp) {
            RateShareHelper.shareApp(this);
            canShareApp = false;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canShareApp = true;
            }
        }, 1000);
    }

    private void hideSystemBars() {

        WindowInsetsControllerCompat windowInsetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_setting, null);
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), view);
        }
        // A null controller throws NullPointerException here instead of being skipped as in
        // setupImmersiveMode.
        Objects.requireNonNull(windowInsetsController);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    private void onSystemUiVisibilityChanged(int visibility) {
        // SYSTEM_UI_FLAG_VISIBLE means the bars are back; each such event posts its own
        // uncancelled 3-second re-hide.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            new Handler().postDelayed(() -> hideSystemBars(), 3000L);
        }
    }


    private void bindViews() {
        backButton = findViewById(R.id.imgBack);
        aboutLayout = findViewById(R.id.llAbout);
        moreAppLayout = findViewById(R.id.llMoreApp);
        languageLayout = findViewById(R.id.llLanguage);
        languageText = findViewById(R.id.tv_text_language);
        rateLayout = findViewById(R.id.llRate);
        shareLayout = findViewById(R.id.llShare);
        moreAppDivider = findViewById(R.id.v3);
        rateDivider = findViewById(R.id.v1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Called before super.onCreate and setContentView.
        WindowHelper.setupWindow(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        EventTracker.logEvent(this, "setting_view");

        setupImmersiveMode();

        // Must run before initLanguageList, updateViewVisibility and bindClickListeners, which all
        // read the fields it fills.
        bindViews();

        initLanguageList();

        updateViewVisibility();

        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so a disable from a rate or share tap lasts only until the screen
        // returns.
        if (AdsConfig.settingAdEnabled){
            AppOpenManager.getInstance().enableAppResumeWithActivity(SettingScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingScreenActivity.class);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping means the opened screen covers this one, so on return About and Language can be
        // opened again.
        if (!canOpenAbout) {
            canOpenAbout = true;
        }

        if (!canOpenLanguage) {
            canOpenLanguage = true;
        }
    }
}
