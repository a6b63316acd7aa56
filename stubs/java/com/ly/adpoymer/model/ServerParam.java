/* Stand-in for the ad SDK (com.ly.adpoymer): an ad creative served by its own ad server. */
package com.ly.adpoymer.model;

import java.util.List;

public class ServerParam {
    public static class Creative {
        private List<String> impresstion;

        public List<String> getImpresstion() {
            return impresstion;
        }
    }
}
