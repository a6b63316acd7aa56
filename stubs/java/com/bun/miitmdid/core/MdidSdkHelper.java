/* Stand-in for the MSA OAID SDK: the device counts as unsupported, so no OAID is delivered. */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** Error code for a device the SDK does not support; the listener is not called. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean log, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
