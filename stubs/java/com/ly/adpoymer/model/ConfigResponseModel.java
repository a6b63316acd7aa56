/* Stand-in for the ad SDK (com.ly.adpoymer): server ad configuration. */
package com.ly.adpoymer.model;

public class ConfigResponseModel {
    public static class Config {
        private int sc;
        private boolean tcr;

        /** The slot index sent with the next report. */
        public void setSc(int sc) {
            this.sc = sc;
        }

        public boolean isTcr() {
            return tcr;
        }
    }
}
