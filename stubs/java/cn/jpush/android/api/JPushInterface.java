/* Stand-in for the JPush push SDK: no push service is reached, so no registration id exists and aliases are not sent. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** Empty: there is no push registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
