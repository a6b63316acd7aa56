/* Stand-in for the ad SDK (com.ly.adpoymer): native ad callbacks. */
package com.ly.adpoymer.interfaces;

import android.view.View;

import java.util.List;

public interface NativeListener {
    void onAdFailed(String message);

    void onAdReceived(List list);

    void OnAdViewReceived(List<? extends View> views);

    void onAdClick();

    void onAdDisplay();

    void onADClosed(View view);
}
