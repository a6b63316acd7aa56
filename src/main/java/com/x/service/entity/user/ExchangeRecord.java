/*
 * Gson-mapped list of points-exchange orders; each record carries order numbers, status, amount,
 * goods id and name, string timestamps, a tracking number and a failure reason.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.util.List;

/**
 * 积分兑换记录
 */
public class ExchangeRecord extends Base {
    public List<Record> list;

    public static class Record {
        public String id;
        public String type;
        public String icon;
        public String order_no;
        /**
         * Held as a String, so status checks compare text such as "3" rather than ints.
         */
        public String order_status;
        // 0：待处理   1：申请失败 2：待发货   3：已发货
        public String amount;
        public String order_sn;
        @SerializedName("create_time")
        @Expose
        public String createTime;
        @SerializedName("expire_time")
        @Expose
        public String expireTime;
        public String effective_time;
        public String order_shop_no;//快递单号
        public String reason;//失败原因

        @SerializedName("goods_id")
        @Expose
        public String goodsId;

        @SerializedName("goods_name")
        @Expose
        public String goodsName;

        /**
         * Unannotated fields like this one depend on the JSON key matching the field name exactly.
         */
        public String order_detail_url;
    }
}
