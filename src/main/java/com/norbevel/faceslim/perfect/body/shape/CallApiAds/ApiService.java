/*
 * Declares a Retrofit client that fetches a list of ad unit entries as AdsModel objects. It builds
 * one shared apiService instance that converts JSON with the shared Gson.
 */
package com.norbevel.faceslim.perfect.body.shape.CallApiAds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ApiService {

    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    ApiService apiService = new Retrofit.Builder()
            .baseUrl("http://ads.example/api/")
            .addConverterFactory(GsonConverterFactory.create(ApiService.gson))
            .build()
            .create(ApiService.class);

    /**
     * Returns a Call that sends no request until the caller executes or enqueues it.
     */
    @GET("getid/ca-app-pub-0000000000000000~0000000000")
    Call<List<AdsModel>> callAdsSplash();
}
