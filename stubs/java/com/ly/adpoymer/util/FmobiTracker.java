/* Stand-in for the ad SDK (com.ly.adpoymer): click and impression tracking of its own ad server, recorded nowhere. */
package com.ly.adpoymer.util;

import android.content.Context;

import com.ly.adpoymer.model.ConfigResponseModel;
import com.ly.adpoymer.model.ServerParam;

import java.util.List;

public class FmobiTracker {
    public static void handleClick(Context context, ServerParam.Creative creative, ConfigResponseModel.Config config) {
    }

    public static void reportImpression(List<String> urls, Context context) {
    }
}
