/*
 * Generic advertisement envelope: a response status (success, code, msg, status) wraps a typed
 * data payload, with extra fields for forced display, ad channel and a loaded image. Nested
 * classes describe the ad content returned by the server (AdResponse with its LinkParams), the
 * reply after a click, and an image-based ad description. addLocus records a lock-screen swipe
 * path point by point into locus, which is created on first use.
 */
package com.x.service.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告泛型类
 */
public class SimpleAd<T> implements Serializable {
    public boolean success;
    public int code;
    public Object msg;
    public T data;
    public int status;
    /**
     * 是否强制显示
     */
    public boolean isForce;
    public Object object;

    /**
     * Defaults to the self-built platform channel; the other value defined in AdChannel is
     * CHANNEL_GDT.
     */
    public int adChannel = AdChannel.CHANNEL_SELF;

    // 广点通广告信息
    public Bitmap adImage;

    // 广告锁屏滑动轨迹
    public List<String> locus;

    /**
     * 添加锁屏滑动轨迹
     */
    public void addLocus(int x, int y) {
        // locus starts null and is created only here, so any reader must handle null when no point
        // was ever added.
        if (locus == null) {
            locus = new ArrayList<>();
        }
        // Each point is stored as text in call order, for example x=120 and y=45 become "120,45".
        locus.add(x + "," + y);
    }

    /**
     * 广告点击后服务器返回的数据
     */
    public static class AdClickedResponse<T> implements Serializable {
        // 下载广告跳转地址
        public String ad_url;
        // 上报第三方监测地址
        public String study_a_1;
        // 透传参数
        public T track_data;
    }

    /**
     * Image-based ad description with two image strings, text fields, pixel size as ints and an
     * int type marker.
     */
    public static class GdtAdInfo implements Serializable {
        public String img;
        public String img2;
        public String desc;
        public String txt;
        public int adWidth;
        public int adHeight;
        public int sdk_proto_type;// 标识类型
    }

    /**
     * Ad content from the server; width, height, refresh_time and ad_close arrive as strings, and
     * link_type is compared with the AD_TYPE constants declared below.
     */
    public static class AdResponse implements Serializable {
        public String show_id;

        public String plantype;

        // 唯一标示（需要上报时的唯一标示）
        public String unique_code;


        public String ad_title;

        public String ad_desc;

        /**
         * 素材地址
         */
        public String material_link;

        public String ad_link;

        public LinkParams link_params;

        /**
         * 直播平台地址
         */
        public String url_jump;

        public String width;
        public String height;
        // 联盟logo url
        public String union_logo_url;
        public String ad_close;
        // 刷新时间
        public String refresh_time;

        // html 内容字段
        public String iframe;

        // html样式字段
        public String css;
        // html样式字段
        public String css_url;

        /**
         * 广告类型 0:下载 1:H5 2:微信小程序
         */
        public int link_type;

        /**
         * 广告类型 0:下载 1:打开网页 2:打开小程序
         */
        public static final int AD_TYPE_DOWNLOAD = 0;
        public static final int AD_TYPE_H5 = 1;
        public static final int AD_TYPE_WXMINI = 2;
    }

    /**
     * 链接参数
     */
    public static class LinkParams implements Serializable {
        /**
         * 微信小程序活动wx_id
         */
        public String wx_id;
    }

    /**
     * 广告来源
     */
    public static class AdChannel {
        /**
         * 0:自建平台广告
         */
        public static final int CHANNEL_SELF = 0;
        /**
         * 1:广点通广告
         */
        public static final int CHANNEL_GDT = 1;
    }
}
