package com.Elvitro.VideoCompressor.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for AdsApi. The base URL is the system property "ads.url", or
 * AdsApi.ROOT_URL when it is unset.
 */
public class PhotoApi1 {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ads.url", AdsApi.ROOT_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
