/* Stand-in for the Pangle (bytedance) ad SDK's obfuscated native ad class, as the app calls it: registers the ad's views. */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface v extends TTNativeAd {
    void a(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTNativeAd.AdInteractionListener listener);
}
