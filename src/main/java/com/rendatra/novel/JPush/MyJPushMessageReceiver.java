/*
 * Extends JPush's message receiver so that alias-operation results are saved through SpHelper
 * under the key "jpushalias". The other overridden callbacks do nothing beyond delegating to the
 * superclass.
 */
package com.rendatra.novel.JPush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.rendatra.novel.utils.SpHelper;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void a(Context context, JPushMessage jPushMessage) {
        super.a(context, jPushMessage);
    }

    @Override
    public void b(Context context, JPushMessage jPushMessage) {
        super.b(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // A null message or null alias leaves any previously stored alias in place, and the
        // superclass receives the callback in either case.
        if (jPushMessage != null && jPushMessage.getAlias() != null) {
            SpHelper.getInstance().putString("jpushalias", jPushMessage.getAlias());
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void d(Context context, JPushMessage jPushMessage) {
        super.d(context, jPushMessage);
    }


}
