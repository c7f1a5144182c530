/*
 * Shares web pages, images and mini-program cards to WeChat chats or the timeline, and writes
 * bitmaps to cache files for sharing elsewhere. The public web page and image methods first check
 * that the WeChat package is installed and fill in a default logo, text and URL where inputs are
 * missing. They then hand off to sendWebpage or sendImage, which build a WXMediaMessage with a
 * compressed thumbnail and send it through a fresh IWXAPI. shareMiniProgram builds and sends its
 * card directly, without the install check.
 */
package com.app.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.app.core.CoreDrawableIds;
import com.app.core.ResourceIds;
import com.app.core.StringResources;
import com.app.core.WxConfig;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 微信工具类
 */
public class WeChatShare {

    /**
     * Read once at class load from the AppInfo singleton. If setApplication has not run by then,
     * this is empty and the install toast lacks the app name.
     */
    private static final String wechatAppName = AppInfo.getInstance().getStringById(StringResources.wechat);

    /**
     * 分享一个链接到微信好友中
     */
    public static void shareWebpage(Context mContext, String title, String description, String url, Bitmap bmp) {
        // When WeChat is missing the user sees a toast and nothing is sent.
        if (!isWeChatInstalled(mContext)) return;

        if (bmp == null) {
            // A missing thumbnail is replaced by the logo drawable rendered to a bitmap.
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), ResourceIds.ic_sunland_logo, null);
            bmp = drawableToBitmap(drawable);
        }

        // Blank means empty or only whitespace; such a description becomes the slogan string
        // resource.
        if (TextUtils.isEmpty(description) || description.trim().length() == 0) {
            description = mContext.getResources().getString(StringResources.core_sunland_slogan);
        }

        if (TextUtils.isEmpty(url)) {
            url = "http://www.edu-portal.example/";
        }

        sendWebpage(mContext, title, description, url, bmp, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享一个链接到微信朋友圈中
     */
    public static void shareWebpageToTimeline(Context mContext, String title, String description, String url, Bitmap bmp) {
        if (!isWeChatInstalled(mContext)) return;

        if (bmp == null) {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), ResourceIds.ic_sunland_logo, null);
            bmp = drawableToBitmap(drawable);
        }

        // Unlike the chat version, this fills a missing title rather than the description, and a
        // title of only spaces is kept.
        if (TextUtils.isEmpty(title)) {
            title = "星光学堂";
        }

        if (TextUtils.isEmpty(url)) {
            url = "http://www.edu-portal.example/";
        }

        sendWebpage(mContext, title, description, url, bmp, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The slogan is sent as the message title and the title as its description. A blank title
     * becomes the slogan resource, and a blank slogan then copies that title, e.g. both empty
     * gives both the slogan resource.
     */
    public static void shareWebpageToTimelineWithTitle(Context mContext, String slogan, String title, String url, Bitmap bmp) {
        if (!isWeChatInstalled(mContext)) return;

        if (bmp == null) {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), ResourceIds.ic_sunland_logo, null);
            bmp = drawableToBitmap(drawable);
        }

        if (TextUtils.isEmpty(title) || title.trim().length() == 0) {
            title = mContext.getResources().getString(StringResources.core_sunland_slogan);
        }

        if (TextUtils.isEmpty(slogan) || slogan.trim().length() == 0) {
            if (!TextUtils.isEmpty(title) && title.trim().length() != 0) {
                slogan = title;
            } else {
                slogan = mContext.getResources().getString(StringResources.core_sunland_slogan);
            }
        }

        if (TextUtils.isEmpty(url)) {
            url = "http://www.edu-portal.example/";
        }

        sendWebpage(mContext, slogan, title, url, bmp, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享图片到好友
     */
    public static void shareImage(Context mContext, Bitmap bmp) {
        if (!isWeChatInstalled(mContext)) return;

        sendImage(mContext, bmp, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享图片到朋友圈
     */
    public static void shareImageToTimeline(Context mContext, Bitmap bmp) {
        if (!isWeChatInstalled(mContext)) return;

        sendImage(mContext, bmp, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void sendWebpage(Context context, String title, String description, String url,
                                    Bitmap bmp, int scene) {
        // checkSignature is true, and a new API object is created on each send.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID, true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bmp != null) {
            // Asks DensityUtils to shrink the thumbnail toward 32 * 1024 = 32768 bytes.
            Bitmap thumbBmp = DensityUtils.compressBitmap(bmp, 32 * 1024);
            msg.setThumbImage(thumbBmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);

    }

    public static TextObject createTextObject(String text) {
        // Wraps the text in a Weibo SDK TextObject.
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    public static void shareMiniProgram(Context context, String url, String id, String path, String title, String introduction, Bitmap bmp, String client_type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID, true);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // An empty url falls back to a fixed landing page; url must not be null because isEmpty is
        // called on it.
        miniProgramObj.webpageUrl = url.isEmpty() ? "http://mobile.edu-portal.example/activity/mlink_upgrade/goToJumpPage?mlinkId=354439" : url;
//正式版:0，测试版:1，体验版:2
        if ("trial".equals(client_type)) {
            miniProgramObj.miniprogramType = 2;
        } else if ("develop".equals(client_type)) {
            miniProgramObj.miniprogramType = 1;
        } else {
            miniProgramObj.miniprogramType = 0;
        }
// 小程序原始id
        miniProgramObj.userName = id;
//小程序页面路径
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
// 小程序消息title
        msg.title = title;
// 小程序消息desc
        msg.description = introduction;
        // Without a bitmap the launch background drawable is decoded. The chosen image is
        // compressed, then re-encoded as PNG into thumbData; PNG ignores the quality value 100.
        Bitmap thumb = bmp == null
                ? BitmapFactory.decodeResource(context.getResources(), CoreDrawableIds.logo_activity_launching_bac)
                : bmp;
// 小程序消息封面图片
        Bitmap bmp2 = DensityUtils.compressBitmap(thumb, 32 * 1024);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp2.compress(Bitmap.CompressFormat.PNG, 100, output);
        msg.thumbData = output.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
// transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini-program cards always go to a chat session, never the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
// 调用api接口发送数据到微信
        api.sendReq(req);

    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The size comes from the drawable's intrinsic size; drawables without one report -1, and
        // createBitmap then throws IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        // Any non-opaque drawable gets ARGB_8888 to keep alpha; opaque ones use RGB_565, which
        // needs half the memory.
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static void sendImage(Context context, Bitmap bmp, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID, true);
        // The launch background is decoded on every call but used only when bmp is null.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), CoreDrawableIds.logo_activity_launching_bac);
        if (bmp != null) {
            bitmap = bmp;
        }
        // The full image is sent as the payload and a compressed copy as the thumbnail.
        WXImageObject imgObj = new WXImageObject(bitmap);
        Bitmap thumbBmp = DensityUtils.compressBitmap(bitmap, 32 * 1024);
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.setThumbImage(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millis, e.g. "img" gives "img" followed by the time. Two
        // calls with the same type in the same millisecond produce the same id.
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    private static boolean isWeChatInstalled(Context mContext) {
        // Scans every installed package for the WeChat package name "com.tencent.mm".
        List<PackageInfo> packageInfoList = mContext.getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if ("com.tencent.mm".equals(pn))
                    return true;
            }
        }
        ToastUtils.showShort(mContext, "请先安装" + wechatAppName);
        return false;
    }

    /**
     * Writes each bitmap to its own file in norrovel_cache and reports their file Uris. With a
     * null callback nothing happens, and an empty or null array reports an empty list at once on
     * the calling thread. Otherwise the callback runs on a background thread after all bitmaps are
     * written. Null bitmaps and failed writes are skipped, so the list can be shorter than the
     * array and positions need not line up.
     */
    public static void saveBitmapsToFiles(final Bitmap[] bitmaps, final UriListCallback callback) {
        if (callback == null) {
            return;
        }

        final ArrayList<Uri> fileList = new ArrayList<>();

        if (CollectionUtils.isEmpty(bitmaps)) {
            callback.onComplete(fileList);
            return;
        }

        Runnable runnable = new Runnable() {
            public void run() {
                for (Bitmap bitmap : bitmaps) {
                    if (bitmap != null) {
                        File directory = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/");
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                        // File names are the current millis plus a random suffix, so bitmaps
                        // saved in the same millisecond get distinct files.
                        String fileName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                        File file = new File(DensityUtils.getCacheRootPath() + "/norrovel_cache/" + fileName);
                        okio.BufferedSink sink = null;
                        try {
                            file.createNewFile();
                            sink = okio.Okio.buffer(okio.Okio.sink(file));
                            // The contents are PNG bytes. A recycled bitmap yields zero bytes, so
                            // an empty file is still written and its Uri added.
                            byte[] bytes = bitmapToPngBytes(bitmap);
                            sink.write(bytes);
                            sink.flush();
                            sink.close();
                            Uri shareUri = Uri.fromFile(file);
                            fileList.add(shareUri);
                        } catch (FileNotFoundException e) {
                        } catch (IOException e) {
                        } finally {
                            if (sink != null) {
                                try {
                                    sink.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

                callback.onComplete(fileList);
            }
        };
        // Each call gets a new single-thread executor; shutdown lets the queued task finish and
        // then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(runnable);
        executor.shutdown();
    }

    public static byte[] bitmapToPngBytes(Bitmap image) {
        if (image.isRecycled()) {
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Receives the Uris of the files written by saveBitmapsToFiles.
     */
    public interface UriListCallback {
        public void onComplete(ArrayList<Uri> uris);
    }
}
