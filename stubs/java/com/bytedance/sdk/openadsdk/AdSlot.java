/* Stand-in for the Pangle (bytedance) ad SDK's request parameters. */
package com.bytedance.sdk.openadsdk;

/**
 * All setters ignore their arguments and return the same builder, so build() gives an AdSlot
 * holding no settings, unlike the Pangle SDK, whose slot keeps them.
 */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
