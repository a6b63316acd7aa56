/*
 * Gson-mapped points history: a list of entries, each with an id, type, name, amount, creation
 * time and an is_add int flag.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.util.List;

/**
 * 积分日志
 */
public class PointLogs extends Base {

    public List<Point> list;

    public static class Point {
        public String id;
        public String type;
        public String name;
        /**
         * amount is a String, so any arithmetic needs parsing.
         */
        public String amount;

        @SerializedName("create_time")
        @Expose
        public String createTime;

        @SerializedName("is_add")
        @Expose
        public int isAdd;
    }
}
