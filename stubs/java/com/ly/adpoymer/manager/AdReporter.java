/* Stand-in for the ad SDK (com.ly.adpoymer): ad reports are recorded nowhere. */
package com.ly.adpoymer.manager;

import android.content.Context;
import android.view.View;

import com.ly.adpoymer.model.ConfigResponseModel;

public class AdReporter {
    private static final AdReporter instance = new AdReporter();

    public static AdReporter getInstance(Context context) {
        return instance;
    }

    public void report(Object ad, Context context, ConfigResponseModel.Config config, String platform, View view) {
    }
}
