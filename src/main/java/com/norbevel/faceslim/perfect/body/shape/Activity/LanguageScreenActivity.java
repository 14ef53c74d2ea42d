/*
 * Shows the language list from SettingScreenActivity with the stored code marked, tracks the
 * latest tap through onLanguageSelected, and on done stores that code, applies it to this context
 * and restarts the home screen in a fresh task. Leaving through back discards the tap, because
 * nothing is stored until done.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.R;

import java.util.List;

import app.callback.OnLanguageSelectedListener;
import app.model.LanguageModel;
import app.resources.EventTracker;
import app.ui.adapter.LanguageAdapter;
import util.SystemUtil;
import utils.PermissionPrefs;
import utils.WindowHelper;

/**
 * Lists the languages with the stored one selected; done stores the choice, applies it and
 * restarts home in the new language.
 */
public class LanguageScreenActivity extends AppCompatActivity implements OnLanguageSelectedListener {
    private String selectedCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        EventTracker.logEvent(this, "language_view");
        // Defaults to "en" when nothing is stored, matching SystemUtil.setLocale's default, so the
        // marked row and the applied locale agree.
        selectedCode = PermissionPrefs.getString(this, PermissionPrefs.KEY_LANGUAGE, "en");
        List<LanguageModel> languages = SettingScreenActivity.createLanguageList();
        for (LanguageModel language : languages) {
            // If the stored code is not in the list, no row is marked, yet done would store that
            // code unchanged.
            language.setSelected(language.getCode().equals(selectedCode));
        }
        RecyclerView languageList = findViewById(R.id.rcvLanguage);
        languageList.setAdapter(new LanguageAdapter(languages, this, this));
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.imgDone).setOnClickListener(v -> applyLanguage());
    }

    @Override
    public void onLanguageSelected(String code) {
        selectedCode = code;
    }

    private void applyLanguage() {
        PermissionPrefs.putString(this, PermissionPrefs.KEY_LANGUAGE, selectedCode);
        SystemUtil.setLocale(this);
        Intent intent = new Intent(this, HomeScreenActivity.class);
        // NEW_TASK with CLEAR_TASK drops every existing screen, so they are rebuilt with the new
        // locale instead of keeping old strings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
