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
import java.util.List;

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
                if (response.body() != null) {
                    fillAdLists(response.body());
                }
                runOnUiThread(() -> openNextScreen());
            }

            @Override
            public void onFailure(@NonNull Call<List<AdsModel>> call, @NonNull Throwable t) {
                runOnUiThread(() -> openNextScreen());
            }
        });
    }

    /**
     * Files each unit's id, in unit_order, into the CommonAdsApi list that its unit_name names.
     */
    public static void fillAdLists(List<AdsModel> ads) {
        List<AdsModel> ordered = new ArrayList<>(ads);
        ordered.sort(Comparator.comparingInt(AdsModel::getId));
        for (AdsModel ad : ordered) {
            List<String> list = adList(ad.getName());
            if (list != null) {
                list.add(ad.getAds_id());
            }
        }
    }

    private static List<String> adList(String unitName) {
        switch (unitName) {
            case "banner_splash": return CommonAdsApi.listIDAdsBSplash;
            case "open_splash": return CommonAdsApi.listIDAdsOSplash;
            case "inter_intro": return CommonAdsApi.listIDAdsIIntro;
            case "inter_permission": return CommonAdsApi.listIDAdsIPermission;
            case "inter_all": return CommonAdsApi.listIDAdsInterAll;
            case "native_language": return CommonAdsApi.listIDAdsNLanguage;
            case "native_intro": return CommonAdsApi.listIDAdsNIntro;
            case "native_permission": return CommonAdsApi.listIDAdsNPermission;
            case "native_all": return CommonAdsApi.listIDAdsNAll;
            case "collapsible_banner": return CommonAdsApi.listIDAdsBCollapsible;
            case "banner_all": return CommonAdsApi.listIDAdsBanner;
            default: return null;
        }
    }

    private void openNextScreen() {
        Class<?> next = AppUtils.isPermissionDone(this) ? HomeScreenActivity.class : PermissionScreenActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
