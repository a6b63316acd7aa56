/*
 * Gson-mapped response with two int values, whether ad removal is open and its expiry, read from
 * snake_case keys.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

public class AdFreeConfig extends Base {
    @SerializedName("ad_is_open")
    @Expose
    public int adIsOpen;
    @SerializedName("ad_expire_time")
    @Expose
    public int adExpireTime;
}
