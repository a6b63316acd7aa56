/*
 * Gson-mapped user response: a User with id, token, points, reading stats, VIP and ad-free state,
 * sign-in status, sharing and invite settings and picture links, plus a bind flag.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends Base {
    public User user;
    public boolean bind;

    public static class User {
        /**
         * Starts as an empty string rather than null, so it stays empty when the JSON omits id.
         */
        public String id = "";
        public String token;
        public String tel;
        /**
         * points is a float, unlike cash and gold_coin, which stay strings.
         */
        public float points = 0.00f;
        public String cash;
        public String gold_coin;
        public int read_time;
        public String like_count;
        public String read_book_count;
        public String avatar;
        public String influence;
        public int is_read;
        public boolean is_vip;
        public int is_new_token;
        public int is_vip_popup;
        public String vip_popup_url;
        public String nickname;
        public String ranking;
        public int duration;
        /**
         * This PicBean is the nested User.PicBean below, not the top-level PicBean in the same
         * package, because the member class shadows it.
         */
        public List<PicBean> list;
        @SerializedName("sign_status")//是否已签到，大于0说明已签到
        @Expose
        public int status;
        @SerializedName("sign_days")
        @Expose
        public int days;//连续签到天数

        @SerializedName("share_title")//分享配置标题
        @Expose
        public String shareTitle;
        @SerializedName("share_desc")//分享描述
        @Expose
        public String shareDesc;
        @SerializedName("invite_url")//H5邀请地址
        @Expose
        public String inviteUrl;
        @SerializedName("invite_code")//邀请码
        @Expose
        public String invite_code;

        @SerializedName("user_sex")//用户性别 1男 2女 0未设置
        @Expose
        public int userSex;

        public String is_user_edit_count;//可用性别修改次数

        public boolean is_not_advert;//是否去广告，true已去，false未去

        public String not_advert_time;//除广告时间戳


        public String vip_free_time;//免广时间戳

        public class PicBean implements Serializable{
            @Expose
            @SerializedName("title")
            public String title;
            public String pic_normal;
            public String click_url;
        }
    }
}
