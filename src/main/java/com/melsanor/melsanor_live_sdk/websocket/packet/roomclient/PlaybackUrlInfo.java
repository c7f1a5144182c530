/*
 * Playback source description: several URLs, CDN, size, duration, bitrate, media type, sequence
 * and shared entries, plus file name and format. getPlayUrl derives and caches one URL, preferring
 * the HTTPS H.265 address over the plain HTTPS one; setPlayUrl overrides it.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.blankj.utilcode.util.StringUtils;

public class PlaybackUrlInfo {
    public static final int TYPE_VIDEO = 1;//视频
    public static final int TYPE_AUDIO = 2;//音频

    private int eCdnType;
    private String sUrl;
    private String sHttpsUrl;
    private String sHttpsH265Url;
    private String iCdnName;
    private Boolean bIsConcat;
    private long lFileSize;
    private double iDuration;
    private int iBitrate;//比特率
    private int eMediaType;// 1 Video 2 Audio
    private SequenceInfo[] sequenceInfos;
    private SharedPlaybackUrlInfo[] sharedPlaybackUrlInfos;
    // 回放文件名
    private String sFileName;
    // 回放文件格式
    private String sFormat;

    private long lSequence;

    private String playUrl;

    /**
     * When playUrl is null or empty, this takes sHttpsH265Url if that is non-empty, otherwise
     * sHttpsUrl, and stores it. Example: sHttpsH265Url "" and sHttpsUrl "A" give "A". sUrl is
     * never consulted.
     */
    public String getPlayUrl() {
        if (StringUtils.isEmpty(playUrl)) {
            // If both HTTPS URLs are empty, the stored result is empty or null and is worked out
            // again on the next call. Setting playUrl to empty also brings the derivation back.
            this.playUrl = StringUtils.isEmpty(sHttpsH265Url) ? sHttpsUrl : sHttpsH265Url;
        }
        return playUrl;
    }

    public SequenceInfo[] getSequenceInfos() {
        return sequenceInfos;
    }

    public SharedPlaybackUrlInfo[] getSharedPlaybackUrlInfos() {
        return sharedPlaybackUrlInfos;
    }

    /**
     * Boxed Boolean: returns null when not supplied, and unboxing that in a condition throws
     * NullPointerException.
     */
    public Boolean getbIsConcat() {
        return bIsConcat;
    }

    public int geteCdnType() {
        return eCdnType;
    }

    public int geteMediaType() {
        return eMediaType;
    }

    public int getiBitrate() {
        return iBitrate;
    }

    public String getiCdnName() {
        return iCdnName;
    }

    public double getiDuration() {
        return iDuration;
    }

    public long getlFileSize() {
        return lFileSize;
    }

    public long getlSequence() {
        return lSequence;
    }

    public String getsFileName() {
        return sFileName;
    }

    public String getsFormat() {
        return sFormat;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void seteMediaType(int eMediaType) {
        this.eMediaType = eMediaType;
    }

    public void setlFileSize(long lFileSize) {
        this.lFileSize = lFileSize;
    }
}
