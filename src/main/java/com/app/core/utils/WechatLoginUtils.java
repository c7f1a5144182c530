/*
 * Starts a login through the WeChat app using its open SDK, asking for the user-info scope; if the
 * app is not installed, it shows the given failure tip instead.
 */
package com.app.core.utils;

import android.content.Context;

import com.app.core.WxConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatLoginUtils {


    public static void loginWithWechat(Context context, boolean isFromRegister, String failedTips) {
        // The register flag is stored before the app check, so it is set even when the request is
        // never sent.
        AccountUtils.setIsFromRegister(context, isFromRegister);
        //第三方应用向微信终端发送请求的消息结构
        SendAuth.Req req = new SendAuth.Req();
        //第三方应用要获取的用户的信息
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态
        req.state = "wechat_sdk_login";

        String constAppId = WxConfig.APP_ID;
        boolean isDebug = AppInfo.getInstance().isDebug();

        String appIdMessage = "WXConstant.APP_ID : " + WxConfig.APP_ID;
        String debugMessage = "BuildConfig.DEBUG : " + isDebug;

        // The third argument tells the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, constAppId, true);
        boolean isWxAppInstalled = api.isWXAppInstalled();
        String installedMessage = "isWxAppInstalled: " + isWxAppInstalled;
        if (isWxAppInstalled) {
            // The login result does not come back here; it arrives later through the SDK's
            // callback, carrying the state string set above.
            api.sendReq(req);
        } else {
            ToastUtils.showShort(context, failedTips);
        }
    }
}
