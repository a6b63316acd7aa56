/*
 * Starts a WeChat mini program through the WeChat open SDK. It uses the application instance as
 * context, so it can be called from anywhere, and launch is just another name for openMiniApp.
 */
package com.rendatra.novel.utils.wechat;

import android.content.Context;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.x.mvp.MVPApplication;

/**
 * Opens a WeChat mini program (its original id and page path); without WeChat only a toast shows.
 */
public class WeChatMiniAppLauncher {

    public static void openMiniApp(String userName, String path) {
        Context context = MVPApplication.getInstance();
        // A new API object is created on every call, with the app id read from string resources.
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.weixinid));
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信!");
            // Without WeChat installed only a toast appears, and no request is sent.
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void launch(String userName, String path) {
        openMiniApp(userName, path);
    }
}
