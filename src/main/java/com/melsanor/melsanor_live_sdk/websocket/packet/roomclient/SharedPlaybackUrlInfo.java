/*
 * Holds one shared playback address entry and picks a playable URL from it, preferring
 * sHttpsH265Url over sHttpsUrl unless a URL has been set directly.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.blankj.utilcode.util.StringUtils;

/**
 * 公共回放地址信息
 */

public class SharedPlaybackUrlInfo {

    private int eCdnType;
    private int eUrlType;
    private int iBitrate;
    private long lFileSize;
    private long lSequence;
    private double iDuration;
    private double iStartTime;
    private String sCdnName;
    private String sFileName;
    private String sFormat;
    private String sUrl;
    private String sHttpsUrl;
    private String sHttpsH265Url;
    private String playUrl;

    public SharedPlaybackUrlInfo() {
    }


    /**
     * Computes the URL lazily and caches it. When playUrl is null or empty, it takes sHttpsH265Url
     * if that is non-empty, else sHttpsUrl. Example: with sHttpsH265Url empty and sHttpsUrl set,
     * the first call stores and returns sHttpsUrl, and later calls return the cached value. If
     * both are empty, the result stays empty and is recomputed on every call.
     */
    public String getPlayUrl() {
        // 未设置时优先取 H265 的 https 地址
        if (StringUtils.isEmpty(playUrl)) {
            playUrl = StringUtils.isEmpty(sHttpsH265Url) ? sHttpsUrl : sHttpsH265Url;
        }
        return playUrl;
    }

    public int geteCdnType() {
        return eCdnType;
    }

    public int geteUrlType() {
        return eUrlType;
    }

    public int getiBitrate() {
        return iBitrate;
    }

    public double getiDuration() {
        return iDuration;
    }

    public double getiStartTime() {
        return iStartTime;
    }

    public long getlFileSize() {
        return lFileSize;
    }

    public long getlSequence() {
        return lSequence;
    }

    public String getsCdnName() {
        return sCdnName;
    }

    public String getsFileName() {
        return sFileName;
    }

    public String getsFormat() {
        return sFormat;
    }

    /**
     * A non-empty value set here wins over the computed choice. Setting null or empty makes the
     * next getPlayUrl pick again.
     */
    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
