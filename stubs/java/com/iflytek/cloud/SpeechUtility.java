/* Stand-in for the iFlytek speech SDK: no speech engine is set up, createUtility gives null. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return null;
    }
}
