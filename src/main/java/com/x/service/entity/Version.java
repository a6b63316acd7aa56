/*
 * App version info: name, numeric code, description and icon, plus download URL, release date and
 * a force-update flag mapped by Gson from snake_case keys.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version extends Base {

    public String name;
    /**
     * code and forceUpdate are Integer, so they stay null when absent and need a null check before
     * unboxing.
     */
    public Integer code;
    public String desc;
    public String icon;
    @Expose
    @SerializedName("download_url")
    public String downloadUrl;
    @Expose
    @SerializedName("release_date")
    public String releaseDate;
    @Expose
    @SerializedName("force_update")
    public Integer forceUpdate;
}
