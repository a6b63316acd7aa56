/*
 * Gson-mapped response for the book-city screen: its data payload carries a list of banners and a
 * list of navigation entries. Each entry describes its title, icon, link target, type and an
 * is_share int flag, with optional share text in activity_list.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.io.Serializable;
import java.util.List;

/**
 * data holds both lists and may be null when the response has no data.
 */
public class BookCityBanner extends Base<BookCityBanner.BookCityBannerData> {

    public class BookCityBannerData implements Serializable {
        /**
         * Either list is null when its key is absent from the JSON, so check both before
         * iterating.
         */
        public List<Banner> banner_list;
        public List<Nav> nav_list;
    }

    public class Banner implements Serializable {
        @SerializedName("banner_id")
        @Expose
        public String banner_id;

        @SerializedName("book_id")
        @Expose
        public String book_id;

        @SerializedName("type")
        @Expose
        public String type;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("icon")
        @Expose
        public String icon;

        @SerializedName("link_url")//点击后，跳内页：跳转链接，跳外页：跳转页面id
        @Expose
        public String link_url;

        @SerializedName("is_share")
        @Expose
        public int is_share;
        public ShareCopy activity_list;
    }

    public class Nav implements Serializable {
        @SerializedName("nav_id")
        @Expose
        public String nav_id;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("icon")
        @Expose
        public String icon;

        @SerializedName("configure_id")
        @Expose
        public String configure_id;

        @SerializedName("link_url")//点击后，跳内页：跳转链接，跳外页：跳转页面id
        @Expose
        public String link_url;

        @SerializedName("type")
        @Expose
        public String type;

        @SerializedName("is_share")
        @Expose
        public int is_share;

        public ShareCopy activity_list;
    }
}
