/*
 * Gson-mapped goods catalogue for points exchange: a list of goods plus one list-level exchange
 * ratio.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsList extends Base {
    public List<Goods> list;
    public String integral;//兑换比例

    public static class Goods {
        public String type;
        public String icon;
        public String desc;
        public String price;
        public String status;
        /**
         * time is the only numeric field here; price, status and goods_rmb stay strings, so any
         * arithmetic on them needs parsing first.
         */
        public long time;
        public String click_url;

        @SerializedName("goods_id")
        @Expose
        public String goodsId;
        @SerializedName("goods_name")
        @Expose
        public String goodsName;

        public String image;
        public String goods_rmb;

    }
}
