/*
 * Serializable wrapper carrying one popup payload under the bounced key, reusing HomeBookCity's
 * PopuData type.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.HomeBookCity;

import java.io.Serializable;

public class VipInfo implements Serializable {

    @SerializedName("bounced")
    @Expose
    public HomeBookCity.PopuData bounced;
}
