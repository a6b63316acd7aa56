/*
 * Keeps a single process-wide native ad view for the reader's back ad slot. loadAd requests it
 * through NativeManager with the current context, and the inner listener stores the first returned
 * view and notifies the ready listener. Click and display events from the ad library are passed on
 * to an optional action listener. The context is held only weakly, so it has to be set before
 * loading.
 */
package com.rendatra.novel.utils.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.rendatra.novel.ad.ChannelConfig;
import logging.core.Logger;
import com.ly.adpoymer.interfaces.NativeListener;
import com.ly.adpoymer.manager.NativeManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class NativeAdLoader {

    private WeakReference<Context> contextRef;
    private String title;
    private String subtitle;
    private String imageUrl;
    private OnAdActionListener actionListener;
    private OnAdReadyListener readyListener;
    private AdRequestListener adRequestListener;
    private View adView;

    /**
     * Defaults to true; while false, loadAd sends no request and any stored view is left as it is.
     */
    private boolean autoRefresh = true;

    private NativeAdLoader() {
    }

    public static NativeAdLoader getInstance() {
        return InstanceHolder.instance;
    }

    public NativeAdLoader setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    public NativeAdLoader setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Text and image values are only stored here for the getters and are not tied to the loaded
     * view.
     */
    public void setAdInfo(String title, String subtitle, String imageUrl) {
        this.subtitle = subtitle;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public View getAdView() {
        Logger.debug("220", (adView == null) + "===" + autoRefresh);
        return adView == null && autoRefresh ? null : adView;
    }

    public void loadAd() {
        if (autoRefresh) {
            // Created once with ad type 1 and reused for every later request, so callbacks keep
            // reaching this loader.
            if (adRequestListener == null) {
                adRequestListener = new AdRequestListener(1);
            }
            // Without setContext, loadAd does nothing; the weak reference may also yield null once
            // the context is gone.
            if (contextRef != null) {
                NativeManager.getInstance(contextRef.get()).requestAd(contextRef.get(),
                        ChannelConfig.getInstance().getReaderBackAdId(),
                        1, adRequestListener);
            }
        }

    }

    public void setActionListener(OnAdActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setReadyListener(OnAdReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public interface OnAdReadyListener {

        void onAdReady();
    }

    public interface OnAdActionListener {

        void onAdClick();

        void onAdDisplay();
    }

    class AdRequestListener implements NativeListener {
        int adType;

        public AdRequestListener(int adType) {
            this.adType = adType;
        }

        @Override
        public void onAdFailed(String s) {
            Log.i("220", s + "----" + adType);
        }

        @Override
        public void onAdReceived(List list) {

        }

        @Override
        public void OnAdViewReceived(List<? extends View> list) {
            Log.i("225", "----" + adType);
            // Only the first view is kept; each later delivery replaces it. The ready listener is
            // called directly, so it must be set before loading.
            adView = list.get(0);
            readyListener.onAdReady();
        }

        @Override
        public void onAdClick() {
            if (actionListener != null) {
                actionListener.onAdClick();
            }
        }

        @Override
        public void onAdDisplay() {
            if (actionListener != null) {
                actionListener.onAdDisplay();
            }
        }

        @Override
        public void onADClosed(View view) {

        }
    }

    private static class InstanceHolder {
        /**
         * The holder idiom creates the instance on the first getInstance call, and class
         * initialization runs it only once.
         */
        private static final NativeAdLoader instance = new NativeAdLoader();
    }
}
