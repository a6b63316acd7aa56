/* Stand-in for the Baidu mobile statistics SDK (the init calls keep the obfuscated member names the app calls them by): every call records nothing. */
package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

public class StatService {
    public static void a(String path) {
    }

    public static void setAppChannel(Context context, String channel, boolean withManifest) {
    }

    public static void a(Context context, int mode) {
    }

    public static void a(int value) {
    }

    public static void b(int value) {
    }

    public static void a(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, long count) {
    }

    public static void onEvent(Context context, String eventId, String label, long count, Map<String, String> attributes) {
    }
}
