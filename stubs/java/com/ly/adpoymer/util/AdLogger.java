/* Stand-in for the ad SDK (com.ly.adpoymer): its log goes to android.util.Log. */
package com.ly.adpoymer.util;

import android.util.Log;

public class AdLogger {
    public static void log(String message) {
        Log.d("adpoymer", message);
    }
}
