/*
 * Declares two Retrofit GET calls, one for the ad flag and one for the ad list, both relative to
 * the client's base URL.
 */
package com.Elvitro.VideoCompressor.api;

import com.Elvitro.VideoCompressor.model.AdCheck;
import com.Elvitro.VideoCompressor.model.InterAds;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsApi {
    String ROOT_URL = "http://adserver.example/";

    @GET("adCheck.php")
    Call<AdCheck> getAdCheck();

    @GET("api2.php")
    Call<List<InterAds>> getHomeAds();
}
