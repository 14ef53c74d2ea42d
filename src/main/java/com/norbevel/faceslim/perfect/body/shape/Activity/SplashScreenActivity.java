/*
 * Counts one app open, asks ApiService for the splash ad list, and fills the shared CommonAdsApi
 * id lists from any body received. It then routes to the permission screen until AppUtils records
 * that step as done, and to home afterwards. The next screen opens on success, on an empty body
 * and on failure alike, so a network error never blocks launch.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norbevel.faceslim.perfect.body.shape.CallApiAds.AdsModel;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.ApiService;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources.EventTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.RateUtils;
import utils.AppUtils;
import utils.WindowHelper;

/**
 * Launcher screen: counts the app open, fetches the ad unit ids, then opens the permission step on
 * the first run and home once that step is done.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        EventTracker.logEvent(this, "splash_view");
        RateUtils.increaseCount(this);
        ApiService.apiService.callAdsSplash().enqueue(new Callback<List<AdsModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<AdsModel>> call, @NonNull Response<List<AdsModel>> response) {
                // A null body leaves the lists exactly as they were before this call.
                if (response.body() != null) {
                    fillAdLists(response.body());
                }
                // runOnUiThread keeps startActivity on the main thread, whichever thread delivers
                // the callback.
                runOnUiThread(() -> openNextScreen());
            }

            @Override
            public void onFailure(@NonNull Call<List<AdsModel>> call, @NonNull Throwable t) {
                runOnUiThread(() -> openNextScreen());
            }
        });
    }

    /**
     * Replaces the CommonAdsApi lists with this response: each unit's id, in unit_order, goes into
     * the list that its unit_name names; a list whose unit is absent ends empty.
     */
    public static void fillAdLists(List<AdsModel> ads) {
        List<AdsModel> ordered = new ArrayList<>(ads);
        // Sorting by getId sets the order within each list; for example, entries with ids 2 then 1
        // under banner_all end up as the ads id of 1 followed by that of 2.
        ordered.sort(Comparator.comparingInt(AdsModel::getId));
        // Every mapped list is cleared first, so a response that lacks a unit leaves that list
        // empty instead of stale.
        AD_LISTS.values().forEach(List::clear);
        for (AdsModel ad : ordered) {
            List<String> list = AD_LISTS.get(ad.getName());
            // Unknown unit names are skipped; repeated entries for a known name are all appended.
            if (list != null) {
                list.add(ad.getAds_id());
            }
        }
    }

    /** The CommonAdsApi list of each unit_name. */
    private static final Map<String, List<String>> AD_LISTS = new HashMap<>();

    static {
        // The map holds the CommonAdsApi lists themselves, so filling through it changes those
        // shared lists in place.
        AD_LISTS.put("banner_splash", CommonAdsApi.listIDAdsBSplash);
        AD_LISTS.put("open_splash", CommonAdsApi.listIDAdsOSplash);
        AD_LISTS.put("inter_intro", CommonAdsApi.listIDAdsIIntro);
        AD_LISTS.put("inter_permission", CommonAdsApi.listIDAdsIPermission);
        AD_LISTS.put("inter_all", CommonAdsApi.listIDAdsInterAll);
        AD_LISTS.put("native_language", CommonAdsApi.listIDAdsNLanguage);
        AD_LISTS.put("native_intro", CommonAdsApi.listIDAdsNIntro);
        AD_LISTS.put("native_permission", CommonAdsApi.listIDAdsNPermission);
        AD_LISTS.put("native_all", CommonAdsApi.listIDAdsNAll);
        AD_LISTS.put("collapsible_banner", CommonAdsApi.listIDAdsBCollapsible);
        AD_LISTS.put("banner_all", CommonAdsApi.listIDAdsBanner);
    }

    private void openNextScreen() {
        Class<?> next = AppUtils.isPermissionDone(this) ? HomeScreenActivity.class : PermissionScreenActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
