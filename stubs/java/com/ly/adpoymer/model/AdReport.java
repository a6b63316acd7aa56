/* Stand-in for the ad SDK (com.ly.adpoymer): ad report event kinds. */
package com.ly.adpoymer.model;

public class AdReport {
    /** ar: ad arrived, im: impression, ck: click, fl: failure. */
    public enum AdEventType {
        ar, im, ck, fl
    }
}
