/* Stand-in for the ad SDK (com.ly.adpoymer): splash ad callbacks. */
package com.ly.adpoymer.interfaces;

public interface SpreadListener {
    void onAdFailed(String message);

    void onAdReceived(String code);

    void onAdDisplay(String code);

    void onAdClick();

    void onAdClose(String message);
}
