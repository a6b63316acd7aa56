/* Stand-in for the ad SDK (com.ly.adpoymer): ad statistics are recorded nowhere. */
package com.ly.adpoymer.view;

import android.content.Context;

import com.ly.adpoymer.model.ConfigResponseModel;

public class AdStatReporter {
    public static void report(Context context, ConfigResponseModel.Config config, int type, int dpid, float downX, float downY, float upX, float upY, int extra) {
    }
}
