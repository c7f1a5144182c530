/*
 * Static helpers for the live SDK. They build an OkHttpClient bound to the platform's default
 * certificate trust, choose a main playback entry and flatten it with its shared entries into
 * offline videos, and pull a host out of a URL and resolve it on a background task. They also
 * derive MD5 keys that ignore directories or query strings, and format transfer speed and player
 * buffer time. The methods keep no state and build on one another: buildOfflineVideos and
 * getMainUrl both choose through pickPlaybackInfo, and resolveHostAddressOfUrl chains
 * extractPathSegment, resolveHostAddress and lookupInetAddress.
 */
package com.melsanor.melsanor_live_sdk.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineVideo;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.report.entity.BufferTimeEntity;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Point;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SharedPlaybackUrlInfo;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AnalysisUtils {

    /**
     * 创建使用系统默认证书校验的OkHttpClient
     * @return OkHttpClient
     */
    public static OkHttpClient createTrustAllClient() {
        // Any failure while building the TLS setup, including the missing-trust-manager case
        // below, is rethrown wrapped in a RuntimeException, so callers get either a ready client
        // or an unchecked exception, never null.
        try {
            // 获取系统默认信任管理器
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors, so
            // server certificates are checked against the system store.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is kept, because OkHttp's sslSocketFactory overload
            // needs that same manager passed alongside the socket factory.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            // 创建SSL上下文和SSL套接字工厂
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // 创建OkHttpClient构建器
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // 设置SSL套接字工厂，主机名校验沿用默认实现
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @param playbackUrlInfos 视频列表
     * @return 离线视频列表
     */
    public static List<OfflineVideo> buildOfflineVideos(PlaybackUrlInfo[] playbackUrlInfos) {
        // Null or empty input returns null rather than an empty list.
        if (playbackUrlInfos == null || playbackUrlInfos.length <= 0) {
            return null;
        }
        List<OfflineVideo> offlineVideos = new ArrayList<>();
        PlaybackUrlInfo mainPlaybackUrlInfo = pickPlaybackInfo(playbackUrlInfos);
        if (mainPlaybackUrlInfo == null) {
            return offlineVideos;
        }
        // The main entry always comes first, followed by its shared entries in array order; a main
        // entry with two shared entries gives a list of three.
        OfflineVideo offlineVideo = new OfflineVideo(mainPlaybackUrlInfo.getPlayUrl()
                , mainPlaybackUrlInfo.getsFileName()
                , mainPlaybackUrlInfo.getlFileSize()
                , mainPlaybackUrlInfo.getiDuration());
        offlineVideos.add(offlineVideo);
        SharedPlaybackUrlInfo[] sharedPlaybackUrlInfos = mainPlaybackUrlInfo.getSharedPlaybackUrlInfos();
        for (SharedPlaybackUrlInfo sharedPlaybackUrlInfo : sharedPlaybackUrlInfos) {
            OfflineVideo sharedOfflineVideo = new OfflineVideo(sharedPlaybackUrlInfo.getPlayUrl()
                    , sharedPlaybackUrlInfo.getsFileName()
                    , sharedPlaybackUrlInfo.getlFileSize()
                    , sharedPlaybackUrlInfo.getiDuration());
            offlineVideos.add(sharedOfflineVideo);
        }
        return offlineVideos;
    }

    /**
     * @param playbackUrlInfos 视频列表
     * @return 主视频Url
     */
    public static String getMainUrl(PlaybackUrlInfo[] playbackUrlInfos) {
        // Uses the same choice as buildOfflineVideos but returns the entry's sUrl rather than its
        // play URL; null or empty input gives an empty string.
        PlaybackUrlInfo mainPlaybackUrlInfo = pickPlaybackInfo(playbackUrlInfos);
        if (mainPlaybackUrlInfo != null) {
            return mainPlaybackUrlInfo.getsUrl();
        }
        return "";
    }

    /**
     * 取第二个与第三个 '/' 之间的部分（即域名）
     */
    public static String extractPathSegment(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        String pathSegment;
        try {
            int nPos = 0;
            int xPos = 0;
            int flag = 0;

            for (int i = 0; i < url.length(); i++) {
                if (url.charAt(i) == '/') {
                    flag++;
                    if (flag == 2) {
                        nPos = i;
                    } else if (flag == 3) {
                        xPos = i;
                    }
                }
            }
            pathSegment = url.substring(nPos + 1, xPos);
        } catch (Exception e) {
            LiveLog.error(e);
            pathSegment = "";
        }
        return pathSegment;
    }

    /**
     * @param url 网络地址
     * @return 域名ip地址
     */
    public static String resolveHostAddress(String url) {
        // Null or empty input gives the literal "unknown ip", while a host that fails to resolve
        // gives an empty string, so callers can tell the two apart.
        if (StringUtils.isEmpty(url)) {
            return "unknown ip";
        }
        InetAddress inetAddress = lookupInetAddress(url);
        if(inetAddress!=null){
            return inetAddress.getHostAddress();
        }else{
            return "";
        }

    }

    /**
     * @param url 网络地址
     * @return 域名ip地址
     */
    public static String resolveHostAddressOfUrl(String url) {
        // When extractPathSegment yields null or an empty string, both take the "unknown ip"
        // branch.
        String dns = extractPathSegment(url);
        return resolveHostAddress(dns);
    }



    /**
     * 根据域名获取 IP
     *
     * @param hostname 域名
     * @return 成功返回 IP 地址,失败返回 null
     */
    public static InetAddress lookupInetAddress(String hostname) {
        InetAddress innerIP = null;
        try {
            // The lookup runs on an AsyncTask worker, but get() makes the calling thread wait for
            // it, so the call is synchronous and lasts as long as DNS resolution. An unknown host,
            // an interruption or a task failure all come back as null.
            innerIP = new AsyncTask<String, Void, InetAddress>() {
                @Override
                protected InetAddress doInBackground(String... domain) {
                    InetAddress IPAddress = null;
                    try {
                        IPAddress = InetAddress.getByName(domain[0]);
                    } catch (UnknownHostException e) {
                        return null;
                    }
                    return IPAddress;
                }

            }.execute(hostname).get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
        return innerIP;
    }

    @Nullable
    public static String toFullUrl(String placeholder) {
        if (TextUtils.isEmpty(placeholder)) {
            return placeholder;
        }
        // Anything not starting with "http" is treated as relative and gets
        // the static host in front. Null and empty values come back unchanged.
        if (!placeholder.startsWith("http") && !placeholder.startsWith("https")) {
            return LiveNetEnv.getStaticUrl() + placeholder;
        }
        return placeholder;
    }

    /**
     * @param endPoint 端点地址
     * @return 文件名（不含参数）的MD5
     */
    public static String md5OfPath(String endPoint) {
        // Without a '/' past the first character the whole string is hashed; otherwise only the
        // last segment is. So "cdn/a/clip.mp4?t=9" and "other/clip.mp4" both hash "clip.mp4".
        if (TextUtils.isEmpty(endPoint) || endPoint.lastIndexOf("/") <= 0) {
            return EncryptUtils.encryptMD5ToString(endPoint);
        }
        try {
            String fileName = endPoint.substring(endPoint.lastIndexOf("/") + 1);

            //如果挂了参数，只算参数前面的key
            if (fileName.indexOf("?") > 0) {
                fileName = fileName.substring(0, fileName.indexOf("?"));
            }
            return EncryptUtils.encryptMD5ToString(fileName);
        } catch (Exception e) {
            LiveLog.error(e);
            return EncryptUtils.encryptMD5ToString(endPoint);
        }
    }

    /**
     * Returns the first entry whose sFormat is not "mp3", or the first entry when all are mp3, and
     * null only for a null or empty array. For example, [mp3, flv, mp4] yields the flv entry.
     */
    public static PlaybackUrlInfo pickPlaybackInfo(PlaybackUrlInfo[] playbackUrlInfos) {
        if (playbackUrlInfos == null || playbackUrlInfos.length == 0) {
            return null;
        }
        for (PlaybackUrlInfo playbackUrlInfo : playbackUrlInfos) {
            if (!"mp3".equals(playbackUrlInfo.getsFormat())) {
                return playbackUrlInfo;
            }
        }
        return playbackUrlInfos[0];
    }

    public static List<OfflineVideo> entityToOfflineVideos(VideoFullMessageEntity entity) {
        return buildOfflineVideos(entity.getVideoPlayUrls());
    }

    public static PlayUrlInfo firstPlayUrlInfo(PlayUrlInfo[] playUrlInfos) {
        if (playUrlInfos == null || playUrlInfos.length == 0) {
            return null;
        }
        return playUrlInfos[0];
    }

    public static double sumDoubles(double param1, double param2) {
        // Building each operand from Double.toString uses its shortest decimal form, so 0.1 + 0.2
        // returns 0.3 instead of 0.30000000000000004.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(param1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(param2));
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }

    public static List<String> placeholderList(String bigString) {
        return null;
    }

    public static String md5OfUrlWithoutQuery(String url) {
        if (!TextUtils.isEmpty(url) && url.lastIndexOf("?") > 0) {
            //如果挂了参数，只算参数前面的key
            try {
                return EncryptUtils.encryptMD5ToString(url.substring(0, url.indexOf("?")));
            } catch (Exception e) {
                LiveLog.error(e);
            }
        }
        return EncryptUtils.encryptMD5ToString(url);
    }

    /**
     * 从消息体的类型为加载网页中提取所有的url
     * @param rolling rolling
     * @return Set<String>
     */
    public static Set<String> collectPageUrls(Map<Long, ClientMsgBody[]> rolling) {
        Set<String> pages = new HashSet<>();
        // Each map value adds at most one URL, since only its first body is examined and only when
        // its type is 10008; the Set drops URLs repeated across values.
        for (ClientMsgBody[] bodies : rolling.values()) {
            if (bodies == null || bodies.length == 0) {
                continue;
            }
            ClientMsgBody clientMsgBody = bodies[0];
            if (clientMsgBody.geteType() != 10008) {
                continue;
            }
            Page page;
            try {
                // A body whose bytes fail to parse as a Page is skipped rather than ending the
                // scan.
                page = JsonUtils.fromJson(clientMsgBody.getBytes(), Page.class);
            } catch (Exception un) {
                continue;
            }
            if (page == null || StringUtils.isEmpty(page.getsUrl())) {
                continue;
            }
            pages.add(page.getsUrl());
        }
        return pages;
    }

    public static String formatSpeed(long byteSpeed, long duration) {
        // A zero or negative duration would divide by zero or flip the sign, so it reports zero,
        // as a non-positive byte count does.
        if (duration <= 0) {
            return "0 B/s";
        }
        if (byteSpeed <= 0) {
            return "0 B/s";
        }
        // duration is taken as milliseconds, hence the factor 1000, and units are decimal (1000,
        // not 1024). Over 1000 ms, 2,500,000 bytes gives "2.50 MB/s", 1,500 gives "1.5 KB/s" and
        // 999 gives "999 B/s".
        float byte_1s = 1000 * (float) byteSpeed / duration;
        if (byte_1s >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", (byte_1s / 1000 / 1000));
        }
        if (byte_1s >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", (byte_1s / 1000));
        }
        long l = (long) byte_1s;
        return String.format(Locale.US, "%d B/s", l);
    }

    /**
     * 节点拼接
     *
     * @param array1 数组1
     * @param array2 数组2
     * @return 合并数据
     */
    public static Point[] concatPoints(Point[] array1, Point[] array2) {
        // Each non-null result is a new array holding the same Point references in
        // array1-then-array2 order, so resizing or reassigning its slots leaves the inputs
        // untouched.
        if (array1 == null && array2 == null) {
            return null;
        } else if (array1 == null) {
            Point[] result = new Point[array2.length];
            System.arraycopy(array2, 0, result, 0, array2.length);
            return result;
        } else if (array2 == null) {
            Point[] result = new Point[array1.length];
            System.arraycopy(array1, 0, result, 0, array1.length);
            return result;
        }
        Point[] result = new Point[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    /**
     * 取消网络请求
     *
     * @param okHttpClient 网络请求client
     * @param tag          Object
     */
    public static void cancelCalls(OkHttpClient okHttpClient, Object tag) {
        if (okHttpClient == null || tag == null) {
            return;
        }
        // Calls are matched by equals on the request tag, and both waiting and in-flight calls are
        // cancelled; a null client or tag does nothing.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static String firstPlayUrl(PlayUrlInfo[] playUrlInfos) {
        PlayUrlInfo urlInfo = firstPlayUrlInfo(playUrlInfos);
        if (urlInfo == null) {
            return "";
        }
        return urlInfo.getsUrl();
    }

    @SuppressLint("DefaultLocale")
    public static String formatBufferTime(IjkMediaPlayer mIjkPlayer) {
        BufferTimeEntity entity = null;
        try {
            // getVideoCachedDuration()输出为毫秒单位，转换为秒并保留一位小数
            long cachedDuration = mIjkPlayer.getVideoCachedDuration();
            // Locale.US forces a '.' separator so Float.valueOf can parse the text; 2345 ms
            // becomes "2.3" and then 2.3f.
            entity = new BufferTimeEntity(Float.valueOf(String.format(Locale.US, "%.1f", cachedDuration / 1000f)));
        } catch (Exception e) {
            LiveLog.error(e);
        }
        // Any failure, including a null player, leaves entity null and yields an empty string
        // instead of JSON.
        return  entity == null ? "" : JsonUtils.toJson(entity);
    }

    public static class TreeNode {
        public int value;
        public TreeNode left;
        public TreeNode right;

        public TreeNode(int value) {
            this.value = value;
        }
    }

    public static class ListNode {
        public int value;
        public ListNode next;

        public ListNode(int value) {
            this.value = value;
        }
    }

}
