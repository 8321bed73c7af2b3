/*
 * Gson model of one entry in the ad list: the JSON keys modified, link, packageName, name and id
 * map onto fields, with "name" landing in adName. isDownloading and progress carry no annotations
 * and hold local state. PhotoApp reads link to preload each ad's image.
 */
package com.Elvitro.VideoCompressor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterAds implements Serializable {
    @Expose
    @SerializedName("modified")
    public String modified;
    @Expose
    @SerializedName("link")
    public String link;
    @Expose
    @SerializedName("packageName")
    public String packageName;
    @Expose
    @SerializedName("name")
    public String adName;
    @Expose
    @SerializedName("id")
    public Integer id;

    public boolean isDownloading;
    public int progress;

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    /**
     * Arguments run id, adName, packageName, link, modified, which differs from the order the
     * fields are declared in, so positional calls must follow this list.
     */
    public InterAds(Integer id, String adName, String packageName, String link, String modified) {
        this.id = id;
        this.adName = adName;
        this.packageName = packageName;
        this.link = link;
        this.modified = modified;
    }
    /**
     * Copies only link, isDownloading and progress; id, adName, packageName and modified keep
     * their current values.
     */
    public void updateValues(InterAds interAds){
        link=interAds.link;
        isDownloading=interAds.isDownloading;
        progress=interAds.progress;
    }
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }
}
