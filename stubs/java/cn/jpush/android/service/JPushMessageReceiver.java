/* Stand-in for the JPush push SDK's operation-result receiver (onAliasOperatorResult, and a, b, d under the obfuscated names the app overrides them by); never called here. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void a(Context context, JPushMessage message) {
    }

    public void b(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void d(Context context, JPushMessage message) {
    }
}
