/*
 * Carries the picture pager's settings as one Serializable object, filled through the nested
 * Builder. Each Builder setter writes straight into a single config instance and returns the
 * builder, so calls can be chained. Fields never set keep Java defaults: position 0, needDownload
 * false, placeHolder 0, and a null list and path.
 */
package com.rendatra.novel.widget.photoview;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What ImagePagerActivity shows: the picture urls or paths, the one to open first, whether a
 * picture may be saved and into which folder, and the placeholder drawn while one loads.
 */
public class ImagePagerConfig implements Serializable {
    /**
     * The caller's list itself is stored, not a copy, so later changes to it show here.
     */
    private ArrayList<String> listData;
    /**
     * Index into listData of the picture shown first.
     */
    private int position;
    private String downloadPath;
    private boolean needDownload;
    private int placeHolder;

    public ArrayList<String> getListData() {
        return listData;
    }

    public int getPosition() {
        return position;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public static class Builder {
        private final ImagePagerConfig config = new ImagePagerConfig();

        public Builder setListData(ArrayList<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        /**
         * Returns the builder's one instance each time, not a copy, so a setter called after build
         * still changes the config already handed out.
         */
        public ImagePagerConfig build() {
            return config;
        }
    }
}
