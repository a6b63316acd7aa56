/* Stand-in for the WeChat open SDK's API handle. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(WXLaunchMiniProgram.Req req);
}
