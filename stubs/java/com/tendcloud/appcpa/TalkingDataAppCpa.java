/* Stand-in for the TalkingData ad-tracking SDK: every call records nothing. */
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    public static void init(Context context, String appId, String channelId) {
    }

    public static void onLogin(String accountId) {
    }

    public static void onRegister(String accountId) {
    }
}
