/*
 * Inflates the policy layout through view binding, logs a view event and loads the URL from the
 * privacy_policy_url string into the WebView; back simply finishes the screen.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norbevel.faceslim.perfect.body.shape.R;

import app.databinding.ActivityPolicyWebBinding;
import app.resources.EventTracker;
import utils.WindowHelper;

/**
 * Shows the privacy policy page in a WebView.
 */
public class WebScreenActivity extends AppCompatActivity {
    ActivityPolicyWebBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPolicyWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventTracker.logEvent(this, "privacy_policy_view");
        binding.imgBack.setOnClickListener(v -> finish());
        // No WebView settings are changed here, so the page loads with the WebView defaults.
        binding.webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
