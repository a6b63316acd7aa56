/* Stand-in for the WeChat open SDK: WeChat counts as not installed and requests are not sent. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(WXLaunchMiniProgram.Req req) {
                return false;
            }
        };
    }
}
