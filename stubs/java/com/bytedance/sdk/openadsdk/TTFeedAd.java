/* Stand-in for the Pangle (bytedance) ad SDK's feed ad; never delivered here. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
