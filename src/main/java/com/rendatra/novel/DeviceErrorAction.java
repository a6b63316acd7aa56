/*
 * Singleton RxJava error callback for the chapter caching stream in XApplication.saveChapterLst;
 * it casts the error to Throwable and passes it to onDeviceError.
 */
package com.rendatra.novel;

import rx.functions.Action1;

final class DeviceErrorAction implements Action1 {
    private static final DeviceErrorAction INSTANCE = new DeviceErrorAction();

    private DeviceErrorAction() {
    }

    @Override
    public void call(Object obj) {
        XApplication.onDeviceError((Throwable) obj);
    }

    public static Action1 getInstance() {
        return INSTANCE;

    }
}
