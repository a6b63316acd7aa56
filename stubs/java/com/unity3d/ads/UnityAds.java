/* Stand-in for the Unity Ads SDK: no placement is ever ready and initialize ends in the listener's onUnityAdsError (no ad). */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no ad");
    }

    public static void show(Activity activity, String placementId) {
    }
}
