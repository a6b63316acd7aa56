/*
 * Gson-mapped daily points summary: three int counters, noGain read from the no_gain key.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

public class PointsToday extends Base {
    @SerializedName("no_gain")
    @Expose
    public int noGain;
    public int gain;
    public int total;
}
