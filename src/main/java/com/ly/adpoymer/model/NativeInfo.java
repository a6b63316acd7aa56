/*
 * Wraps a single native ad from one of several ad networks. It holds the display data (title,
 * description, image and icon URLs, link) plus the network's own ad object in origin, and ration
 * says which network it came from. onDisplay must run first with the shown view. It records the
 * impression with that network, sets impressFinish and sends stat event 2 for the slot in
 * mPosition. Until then every onClick overload only logs; afterwards it forwards the click to the
 * network and sends event 3. For "toutiao", display and click instead register the view with the
 * network, whose listener reports clicks itself.
 */
package com.ly.adpoymer.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeResponse;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ly.adpoymer.manager.AdReporter;
import com.ly.adpoymer.util.AdLogger;
import com.ly.adpoymer.util.FmobiTracker;
import com.ly.adpoymer.view.AdStatReporter;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

public class NativeInfo {

    /**
     * 展示
     */
    private boolean impressFinish = false;

    public boolean isiLike() {
        return iLike;
    }

    public void setiLike(boolean iLike) {
        this.iLike = iLike;
    }

    /**
     * When true and the config's isTcr() is also true, onDisplay additionally hands the ad and
     * view to AdReporter before the normal impression handling.
     */
    private boolean iLike;


    public void setmBean(ConfigResponseModel.Config mBean) {
        this.mBean = mBean;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }


    //百度logurl
    private String BaiduLogoUrl;

    public String getBaiduLogoUrl() {
        return BaiduLogoUrl;
    }

    public void setBaiduLogoUrl(String baiduLogoUrl) {
        BaiduLogoUrl = baiduLogoUrl;
    }


    private String AdLogoUrl;

    private boolean isApp;

    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    public String getAdLogoUrl() {
        return AdLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        AdLogoUrl = adLogoUrl;
    }

    //图片url
    private String imgUrl;
    /**
     * Shared with AdStatReporter: every report first writes mPosition into it through setSc, so it
     * must be set before onDisplay or any onClick is called.
     */
    private ConfigResponseModel.Config mBean;
    //标识 第几个广告坑位
    private int mPosition;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    //UA
    String userAgentString;

    public String getUserAgentString() {
        return userAgentString;
    }

    public void setUserAgentString(String userAgentString) {
        this.userAgentString = userAgentString;
    }

    //点击url
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    //位图宽
    private int iconWidth;

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    //位图高
    private int iconHeight;

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    //广告平台
    private String ration;

    public String getRation() {
        return ration;
    }

    /**
     * Selects the branch taken in onDisplay and onClick and must be non-null, since both call
     * ration.equals. Handled values are gdt, zxr, fmobi, baidu, toutiao and, for display only,
     * bdzxr; any other value skips both the network call and the stat report.
     */
    public void setRation(String ration) {
        this.ration = ration;
    }


    //原始数据
    private Object origin;

    public Object getOrigin() {
        return origin;
    }

    /**
     * Must be the object type matching ration, because it is cast unchecked: NativeADDataRef for
     * gdt and zxr, NativeResponse for baidu and bdzxr, ServerParam.Creative for fmobi, TTNativeAd
     * for toutiao.
     */
    public void setOrigin(Object origin) {
        this.origin = origin;
    }

    //广告描述
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    //广告标题
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //图标
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Needs a non-null view and a prior successful onDisplay; otherwise it only logs that the
     * display call is missing.
     */
    public void onClick(Context ctx, View view) {
        if (view != null && impressFinish) {
            boolean handled = false;
            if (ration.equals("gdt")) {
                handled = true;
                ((NativeADDataRef) origin).onClicked(view);
            } else if (ration.equals("fmobi")) {
                handled = true;
                FmobiTracker.handleClick(ctx, (ServerParam.Creative) origin,mBean);
            } else if (ration.equals("zxr")) {
                handled = true;
                ((NativeADDataRef) origin).onClicked(view);
            } else if (ration.equals("baidu")) {
                handled = true;
                ((NativeResponse) origin).handleClick(view);
            } else if (ration.equals("toutiao")) {
                // handled stays false here, so this method sends no click report; the listener
                // attached in TTRegister sends it when the network sees the click.
                TTRegister(view, ctx);
            }

            if (handled) {
                // Stamp this ad's slot position onto the shared config so the report is attributed
                // to the right slot; the remaining arguments are left at zero.
                mBean.setSc(mPosition);
                // 3: 点击
                AdStatReporter.report(ctx, mBean, 3, 0, 0, 0, 0, 0, 0);
            }
        } else {
            AdLogger.log("原生未调用OnDisplay");
        }
    }

    /**
     * Same flow as the two-argument overload, but the touch-down and touch-up coordinates are
     * passed into the click report.
     */
    public void onClick(Context ctx, View view, float downX, float downY, float upX, float upY) {
        if (view != null && impressFinish) {
            boolean handled = false;
            if (ration.equals("gdt")) {
                handled = true;
                ((NativeADDataRef) origin).onClicked(view);
            } else if (ration.equals("fmobi")) {
                handled = true;
                FmobiTracker.handleClick(ctx, (ServerParam.Creative) origin,mBean);
            } else if (ration.equals("zxr")) {
                handled = true;
                ((NativeADDataRef) origin).onClicked(view);
            } else if (ration.equals("baidu")) {
                handled = true;
                ((NativeResponse) origin).handleClick(view);
            } else if (ration.equals("toutiao")) {
                TTRegister(view, ctx);
            }

            if (handled) {
                mBean.setSc(mPosition);
                AdStatReporter.report(ctx, mBean, 3, 0, downX, downY, upX, upY, 0);
            }
        } else {
            AdLogger.log("原生未调用OnDisplay");
        }
    }


    /**
     * Only fmobi ads are handled here, with dpid going into the report's fourth argument; every
     * other ration sends nothing.
     */
    public void onClick(Context ctx, View view, int dpid) {
        if (view != null && impressFinish) {
            boolean handled = false;
            if (ration.equals("fmobi")) {
                handled = true;
                FmobiTracker.handleClick(ctx, (ServerParam.Creative) origin,mBean);
            }

            if (handled) {
                mBean.setSc(mPosition);
                AdStatReporter.report(ctx, mBean, 3, dpid, 0, 0, 0, 0, 0);
            }
        } else {
            AdLogger.log("原生未调用OnDisplay");
        }
    }


    public void onDisplay(Context ctx, View view) {
        if (view != null && !impressFinish) {
            if (isiLike() && mBean.isTcr()) {
                AdReporter.getInstance(ctx).report(origin, ctx, mBean, ration, view);
            }
            // impressFinish becomes true only for recognised networks; once it is true, later
            // calls skip this block, so an ad records at most one impression.
            if (ration.equals("gdt") || ration.equals("zxr")) {
                ((NativeADDataRef) origin).onExposured(view);
                impressFinish = true;
            } else if (ration.equals("fmobi")) {
                impressFinish = true;
                FmobiTracker.reportImpression(((ServerParam.Creative) origin).getImpresstion(), ctx);
            } else if (ration.equals("baidu")) {
                ((NativeResponse) origin).recordImpression(view);
                impressFinish = true;
            } else if (ration.equals("bdzxr")) {
                ((NativeResponse) origin).recordImpression(view);
                impressFinish = true;
            } else if (ration.equals("toutiao")) {
                TTRegister(view, ctx);
                impressFinish = true;
            }
            if (impressFinish) {
                mBean.setSc(mPosition);
                // 2: 展示
                AdStatReporter.report(ctx, mBean, 2, 0, 0, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Registers the same view as both the clickable and the creative view, which requires it to be
     * a ViewGroup. Either click callback sends event 3 for this slot; onAdShow does nothing
     * because onDisplay already reports the impression.
     */
    private void TTRegister(View view, final Context ctx) {
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(view);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(view);
        ((TTNativeAd) origin).registerViewForInteraction((ViewGroup) view, clickableViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                mBean.setSc(mPosition);
                AdStatReporter.report(ctx, mBean, 3, 0, 0, 0, 0, 0, 0);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                mBean.setSc(mPosition);
                AdStatReporter.report(ctx, mBean, 3, 0, 0, 0, 0, 0, 0);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }
        });
    }

}
