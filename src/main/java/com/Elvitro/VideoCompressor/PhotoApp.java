/*
 * Application subclass that sets the default Calligraphy font at startup and, when a network is
 * up, downloads a list of ads over Retrofit into the static allData1. When the download succeeds,
 * it picks a random ad index and starts a background task that pulls each ad's image into Glide's
 * disk cache. adCheck and allData1 are static, so other classes reach them through the class
 * itself. setData1 must finish before setCurrentAdPosition runs, because the range of the random
 * index comes from adsLength, which setData1 sets.
 */
package com.Elvitro.VideoCompressor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.Elvitro.VideoCompressor.api.AdsApi;
import com.Elvitro.VideoCompressor.api.PhotoApi1;
import com.Elvitro.VideoCompressor.model.AdCheck;
import com.Elvitro.VideoCompressor.model.ICallBack;
import com.Elvitro.VideoCompressor.model.InterAds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.photovideozone.videocompressor.videocompress.hdvideo.R;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PhotoApp extends Application {


    /**
     * Starts as AdCheck(false) in onCreate and is replaced by the server's reply in setAdCheck.
     */
    public static AdCheck adCheck;
    public static List<InterAds> allData1;
    AdsApi apiService1;
    /**
     * Holds the last valid index of allData1 (size minus one), not the number of ads.
     */
    int adsLength=0;
   /**
    * Random index chosen by setCurrentAdPosition and read back through getCurrentAdPosition.
    */
   int currentAdPosition = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("HelveticaNeueLTStd-Lt.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        adCheck = new AdCheck(false);

        // Must exist before any request method runs, since every call goes through apiService1.
        apiService1 = PhotoApi1.getClient().create(AdsApi.class);

        // If the device is offline at startup, no ad list is fetched and allData1 keeps whatever
        // it held before.
        if (isNetworkOnline(this)){
            setData1(new ICallBack() {
                @Override
                public void onComplete(Object obj) {
                    boolean isSuccess = (boolean) obj;
                    if (isSuccess){
                        setCurrentAdPosition();
                        // Starts only after allData1 holds the new list, because the task iterates
                        // over it.
                        new PreloadAdImagesTask().execute();

                    }
                }
            });
        }
    }





    public void setAdCheck(final ICallBack iCallBack) {
        getAdCheckResponse().enqueue(new Callback<AdCheck>() {
            @Override
            public void onResponse(Call<AdCheck> call, Response<AdCheck> response) {
                if (getApplicationContext() != null) {
                    adCheck = response.body();
                    iCallBack.onComplete(true);
                }
            }

            @Override
            public void onFailure(Call<AdCheck> call, Throwable t) {
                iCallBack.onComplete(false);
            }
        });
    }

    public Call<AdCheck> getAdCheckResponse() {
        return apiService1.getAdCheck();
    }

    public Call<List<InterAds>> photoApiResponseCall1() {
        return apiService1.getHomeAds();
    }


    public void setCurrentAdPosition(){
        Random rand = new Random();

        // nextInt's bound is exclusive, so adding one makes the last index reachable: with 5 ads
        // adsLength is 4, and nextInt(5) yields 0 through 4.
        currentAdPosition = rand.nextInt(adsLength + 1);
    }

    public void setAdsLength(int length){

        this.adsLength = length;
    }

    public int getCurrentAdPosition(){
        return currentAdPosition;
    }

    public void setData1(final ICallBack iCallBack) {
        photoApiResponseCall1().enqueue(new Callback<List<InterAds>>() {
            @Override
            public void onResponse(Call<List<InterAds>> call, Response<List<InterAds>> response) {
                if (getApplicationContext() != null) {
                    // The previous list is emptied before the new response body replaces it.
                    if (allData1 != null && allData1.size() > 0) {
                        allData1.removeAll(allData1);
                        allData1.clear();
                    }
                    allData1 = response.body();
                    // An error response carries no body
                    if (allData1 == null) {
                        iCallBack.onComplete(false);
                        return;
                    }
                    // Stores the last index rather than the size; setCurrentAdPosition adds the
                    // one back.
                    setAdsLength(allData1.size()-1);
                    iCallBack.onComplete(true);
                }
            }

            @Override
            public void onFailure(Call<List<InterAds>> call, Throwable t) {
                iCallBack.onComplete(false);
            }
        });
    }

    /**
     * Reports whether the active network is connected; a null context, no active network or any
     * exception while asking all yield false.
     */
    public boolean isNetworkOnline(Context context) {
        boolean status = false;
        if (context == null)
            return false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                status = true;
            } else status = false;
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }
        return status;
    }

    public boolean isAdfree() {
        // Always returns false, so callers never treat the app as ad-free.
        return false;
    }

    // Preloads the ad images into Glide's disk cache
    private class PreloadAdImagesTask extends AsyncTask<Void, Void, Void>
    {


        @Override
        public void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {

            super.onPostExecute(result);
        }

        /**
         * Runs on a background thread, so the blocking get() on each Glide request is allowed
         * here; each image finishes loading before the next one starts.
         */
        @Override
        public Void doInBackground(Void... params) {

            for (InterAds data : allData1) {
                // A failed or interrupted load is logged, and the loop moves on to the next ad.
                try {
                    Glide.with(PhotoApp.this)
                            .load(Uri.parse(data.getLink()))
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .submit()
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;

        }


    }
}
