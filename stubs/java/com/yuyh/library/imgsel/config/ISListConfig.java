/* Stand-in for the image selector library (com.yuyh imgsel): what the picking screen is asked for. Only single/multi choice, the maximum count, the title and the crop are used; the colours are accepted and left to the system picker. */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * needCamera and rememberSelected are accepted and ignored. isNeedCrop reports a crop only when
 * multiSelect is off, so with the defaults (multi-select, up to 9 images), needCrop(true) on its
 * own crops nothing until multiSelect(false) is also set.
 */
public class ISListConfig implements Serializable {
    boolean multiSelect = true;
    int maxNum = 9;
    String title;
    boolean needCrop;
    int aspectX = 1;
    int aspectY = 1;
    int outputX = 500;
    int outputY = 500;

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getTitle() {
        return title;
    }

    /** Crop applies to a single picked image only. */
    public boolean isNeedCrop() {
        return needCrop && !multiSelect;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder contentBackground(int color) {
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
