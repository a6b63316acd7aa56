/* Stand-in for the ad SDK (com.ly.adpoymer): ad slot configuration. */
package com.ly.adpoymer.model;

/**
 * Nothing here sets a field except setAdNumber, so every getter returns null, 0 or false.
 */
public class AdConfigData {
    public static class AdSlotConfig {
        private String codeId;
        private int orientation;
        private int imageWidth;
        private int imageHeight;
        private String rewardName;
        private int rewardAmount;
        private String userId;
        private int adNumber;
        private boolean viewMode;

        public String getCodeId() {
            return codeId;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public String getRewardName() {
            return rewardName;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setAdNumber(int adNumber) {
            this.adNumber = adNumber;
        }

        public boolean isViewMode() {
            return viewMode;
        }
    }
}
