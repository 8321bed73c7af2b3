/*
 * Gson model of the ad-check reply; only the "ad" flag has an explicit JSON name, while
 * isDownloading and progress hold local state.
 */
package com.Elvitro.VideoCompressor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdCheck implements Serializable {
    @Expose
    @SerializedName("ad")
    public boolean ad;
    public boolean isDownloading;
    public int progress;

    public boolean getAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public AdCheck(boolean ad) {
        this.ad = ad;
    }

    /**
     * Copies all three fields from the given instance, which must not be null.
     */
    public void updateValues(AdCheck adCheck){
       ad=adCheck.ad;
        isDownloading=adCheck.isDownloading;
progress=adCheck.progress;
    }
    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

}
