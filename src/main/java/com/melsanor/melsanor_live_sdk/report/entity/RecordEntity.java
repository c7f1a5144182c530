/*
 * One report record serialized by Gson with the listed keys. The constructor copies session,
 * course and app name from StreamReporter's static fields at build time, so it captures whatever
 * values are set at that moment. It fills device, OS, carrier and network type from utility
 * queries.
 */
package com.melsanor.melsanor_live_sdk.report.entity;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.annotations.SerializedName;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;

public class RecordEntity {

    // 产品标示
    @SerializedName("appType")
    private int appType = 1;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("rid")
    private long rid;

    @SerializedName("uid")
    private String uid;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("pageId")
    private int pageId;

    // 消息代码
    @SerializedName("msgType")
    private int msgType;

    // loadUris
    @SerializedName("uri")
    private String uri;

    // ip解析
    @SerializedName("uri_ip")
    private String uri_ip;

    // 用时
    @SerializedName("loadTime")
    private long loadTime;

    // 消息内容
    @SerializedName("failMsg")
    private String failMsg;

    @SerializedName("biz")
    private int biz;

    // 连接状态
    @SerializedName("load_speed")
    private int load_speed;

    // 下载速度
    @SerializedName("net_speed")
    private int net_speed;

    // 网络环境 4G=1&Wi-Fi=2&3G=3&未知=0
    @SerializedName("net_env")
    private int net_env;

    // 设备型号
    @SerializedName("devc_type")
    private String devc_type;

    // 系统环境 Android 8.1.0
    @SerializedName("os_env")
    private String os_env;

    @SerializedName("ISP")
    private String ISP;

    public RecordEntity(int msgType, String uri, long loadTime, String failMsg, int biz, int load_speed) {

        // If appName was never set, Java concatenation yields "null | 1.1.0".
        this.appVersion = StreamReporter.appName + " | " + StreamReporter.SDK_VERSION;       // "名称 | 版本"
        this.rid = StreamReporter.roomId;
        this.uid = StreamReporter.userId;

        this.courseId = StreamReporter.courseId;
        this.pageId = StreamReporter.pageId;

        this.msgType = msgType;
        this.uri = uri;
        // 直播域名解析
        this.uri_ip = AnalysisUtils.resolveHostAddressOfUrl(uri);
        this.loadTime = loadTime;
        this.failMsg = failMsg;
        this.biz = biz;
        this.load_speed = load_speed;
        this.net_env = getNetworkType();
        this.devc_type = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        this.os_env = "Android " + DeviceUtils.getSDKVersionName();
        this.ISP = NetworkUtils.getNetworkOperatorName();
    }

    // 上传网络环境类型 4G=1&Wi-Fi=2&3G=3&未知=0
    private int getNetworkType() {
        // Every type other than 4G, Wi-Fi and 3G, e.g. 2G, falls to 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            return 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            return 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * The only setter; reportWithSpeed calls it after construction, while records from report keep
     * net_speed at 0.
     */
    public void setNet_speed(int net_speed) {
        this.net_speed = net_speed;
    }
}
