/*
 * Opens a WeChat mini program through the WeChat open SDK after checking that WeChat is installed.
 * The install check can also be called on its own.
 */
package com.app.core.utils

import android.content.Context
import android.text.TextUtils
import com.app.core.WxConfig
import com.app.core.net.NetEnv
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatLauncher {

    /**
     * 启动微信小程序
     * @param context 上下文
     * @param wxUserName 小程序原始 ID
     * @param wxPath 小程序路径
     */
    @JvmStatic
    fun launchMiniProgram(context: Context,wxUserName: String,wxPath: String){
        // When WeChat is missing, a toast is shown and the call stops. An empty mini program id
        // stops the call silently.
        if (!isWeChatInstalled(context)) {
            ToastUtils.showShort(context.getApplicationContext(), "抱歉，您未安装微信，无法打开小程序");
            return;
        }
        if (TextUtils.isEmpty(wxUserName)) {
            return;
        }

        // A new API object is created with WxConfig.APP_ID on each call, and wxPath is passed
        // through without checks.
        val iWXAPI = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID);
        val req = WXLaunchMiniProgram.Req();
        req.userName = wxUserName; // 小程序原始id
        req.path = wxPath;               // 拉起小程序页面的path
        // 小程序版本类型，由当前网络环境配置决定
        req.miniprogramType = NetEnv.getWeChatEnv().toInt();
        iWXAPI.sendReq(req);
    }

    /**
     * 兼容性检测是否安装微信
     */
    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean {
        // 方式1：使用微信SDK的标准方法检测
        val wxapi = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID);
        if (wxapi.isWXAppInstalled()) {
            return true;
        }

        // 方式2：检测微信主版本包名
        val packageManager = context.getPackageManager();
        val packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (info in packageInfo) {
                val pn = info.packageName;
                if (!TextUtils.isEmpty(pn) && pn.equals("com.tencent.mm", ignoreCase = true)) {
                    return true;
                }
            }
        }

        return false;
    }
}
