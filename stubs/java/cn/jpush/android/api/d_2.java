/* Stand-in for the JPush push SDK's obfuscated interface class, as the app calls it: forwards to JPushInterface. */
package cn.jpush.android.api;

import android.content.Context;

public class d_2 {
    public static void a(Context context, int sequence, String alias) {
        JPushInterface.setAlias(context, sequence, alias);
    }

    public static String c(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
