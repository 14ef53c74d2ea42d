/*
 * Shows the app's about screen. It displays a version label, hides the system bars, and wires the
 * back and privacy-policy taps. onCreate inflates the view binding before the other setup helpers
 * run, since they read views through it. When the system bars come back, a task hides them again
 * 3000 ms later. Each onResume switches app-open ad resume on or off for this screen from a global
 * config flag.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.databinding.ActivityAboutBinding;
import app.resources.EventTracker;
import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.R;
import utils.WindowHelper;

import java.util.Objects;

import config.AdsConfig;

public class AboutScreenActivity extends AppCompatActivity {
    /**
     * Set in onCreate; setVersionText and setClickListeners dereference it, so they must run after
     * inflation.
     */
    ActivityAboutBinding binding;

    private void setupImmersiveMode() {
        WindowInsetsControllerCompat windowInsetsController;
        // On API 30 and above the controller comes from the decor view. Below that, it wraps the
        // window together with a freshly inflated about layout that is never attached to the
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            windowInsetsController = new WindowInsetsControllerCompat(this.getWindow(),
                    LayoutInflater.from(this).inflate(R.layout.activity_about, null));
        }
        // getWindowInsetsController can return null; in that case neither the swipe behaviour nor
        // the visibility listener is installed.
        if (windowInsetsController == null) return;
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());

        // Paired with onSystemUiVisibilityChanged, this keeps the screen immersive: whenever the
        // bars reappear, they are hidden again after a delay.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
    }

    private void setClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClicked);
        binding.txtPrivatePolicy.setOnClickListener(this::onPrivacyPolicyClicked);
    }

    @SuppressLint("SetTextI18n")
    private void setVersionText() {
        // The label is the localized "version" string, a space, and the fixed text 1.1.2, so a
        // resource value of "Version" shows "Version 1.1.2".
        binding.txtVersion.setText(getResources().getString(R.string.version) + " 1.1.2");
    }

    private void hideSystemBars() {
        WindowInsetsControllerCompat windowInsetsController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                ViewCompat.getWindowInsetsController(this.getWindow().getDecorView()) :
                new WindowInsetsControllerCompat(getWindow(),
                        LayoutInflater.from(this).inflate(R.layout.activity_about, null));

        // Unlike setupImmersiveMode, a null controller here throws NullPointerException instead of
        // returning quietly.
        Objects.requireNonNull(windowInsetsController);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    // Hides the system bars again a few seconds after they become visible.
    private void onSystemUiVisibilityChanged(int uiVisibility) {
        // SYSTEM_UI_FLAG_VISIBLE means no hide flags are set; the bars are hidden again 3000 ms
        // later.
        if (uiVisibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            // Handler() binds to the calling thread's looper. Each visible event queues its own
            // task, so repeated events can schedule several hides.
            new Handler().postDelayed(this::hideSystemBars, 3000);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onPrivacyPolicyClicked(View v) {
        EventTracker.logEvent(this, "setting_pricacy_policy");
        startActivity(new Intent(this, WebScreenActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setupImmersiveMode();
        setVersionText();
        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read on every resume, so a change takes effect the next time this screen
        // comes to the front.
        if (AdsConfig.appResumeEnabled) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(AboutScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(AboutScreenActivity.class);
        }
    }
}
