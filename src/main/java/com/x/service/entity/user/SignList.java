/*
 * Gson-mapped sign-in calendar: a list of days, each with a day number, an is_signed int flag, a
 * long date, and point and type as strings.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.util.List;

/**
 * 签到详情
 */
public class SignList extends Base {

    public List<Sign> list;

    public static class Sign {

        @Expose
        @SerializedName("day_no")
        public String dayNo;
        @Expose
        @SerializedName("is_signed")
        public int isSigned;
        public long date;
        public String point;
        public String type;
    }
}
