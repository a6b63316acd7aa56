/*
 * Obtains the device OAID through the MDID SDK and hands it to an OaidCallback. requestOaid starts
 * the SDK with this object as listener, and the SDK later reports back through OnSupport. If the
 * support flag is false, the id is read by reflectively calling a static getOAID(Context) on
 * com.android.id.IdentifierManager with the application instance. Otherwise it is read from the
 * IdSupplier, which is then shut down. The callback fires only when an id object is obtained, and
 * any exception in the reflective path is swallowed.
 */
package com.rendatra.novel.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.rendatra.novel.XApplication;

import java.lang.reflect.Method;

public class OaidHelper implements IIdentifierListener {

    private OaidCallback callback;

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        long start = System.currentTimeMillis();
        int result = initMdidSdk(context);
        long end = System.currentTimeMillis();
        // The elapsed time is computed but only the SDK's return code is logged.
        long time = (end - start);
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(result));
    }

    private int initMdidSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        if (!b) {
            try {
                Class<?> idProviderImpl = Class.forName("com.android.id.IdentifierManager");
                Method getOAID = idProviderImpl.getMethod("getOAID", Context.class);
                Object obj = getOAID.invoke(null, XApplication.getInstance()); // 注意是静态方法，因此第一个参数传空即可
                if (obj != null) {
                    String oaid = obj.toString();
                    if (Log.isLoggable(getClass().getSimpleName(), Log.DEBUG)) {
                        Log.d(getClass().getSimpleName(), "return value: oaid " + oaid);
                    }
                    if (callback != null) {
                        callback.onOaidReceived(oaid);
                    }
                }
            } catch (Exception e) {
                // 这块里面的异常是反射设置的时候使用的异常类，其中InvocationTargetException是要重点看的异常
            }

        } else if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            if (Log.isLoggable(getClass().getSimpleName(), Log.DEBUG)) {
                Log.d(getClass().getSimpleName(), "return value: oaid " + oaid);
            }
            // Shuts the supplier down right after the id is read and before the callback runs.
            idSupplier.shutDown();
            if (callback != null) {
                callback.onOaidReceived(oaid);
            }
        }
    }
}
