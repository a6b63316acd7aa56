/* Stand-in for the TalkingData analytics SDK: every call records nothing. */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

/**
 * Every method here is empty, while TalkingData's TCAgent records and sends these events.
 */
public class TCAgent {
    public static void init(Context context, String appId, String channelId) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onRegister(String accountId, TDAccount.AccountType type, String name) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
    }
}
