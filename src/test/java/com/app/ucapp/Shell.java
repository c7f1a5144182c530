package com.app.ucapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import api.ApiServer;

/**
 * Test helpers of the app shell: the API stand-in's account signed in, waiting for its answers, the last toast, and the
 * state the app keeps for the JVM (one JVM runs all tests of a class) set back for this test.
 */
public final class Shell {
    private Shell() {
    }

    /** Stores the stand-in's user of that phone as the app does after a login answer. */
    public static void signIn(String phone) throws Exception {
        ApiServer.start();
        JsonObject user = ApiServer.store().find("users", "phone", phone);
        JSONObject json = new JSONObject(user.toString());
        json.put("mobile", phone);
        Context context = RuntimeEnvironment.getApplication();
        AccountUtils.saveUserFromJson(context, json, phone);
        AccountUtils.setUserAuth(context, user.get("userAuth").getAsString());
    }

    /**
     * Runs the main looper while the app's requests come back (at least 1 s, up to 15 s while calls are open): the work
     * due by the app's clock, with each frame asked for drawn at the clock's time. Robolectric moves the clock a frame on
     * for every frame asked for, so a timer of a short step that changes a view (a countdown of 1 ms steps) made work due
     * for ever; here the clock stays where it is (paused frames, due at once, drawn when the clock is told of them by
     * SystemClock.sleep(0)), and frames go back to Robolectric's way at the end.
     */
    public static void settle() throws InterruptedException {
        boolean paused = ShadowChoreographer.isPaused();
        Duration frameDelay = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 600 && (i < 40 || calls.runningCallsCount() + calls.queuedCallsCount() > 0
                || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(25);
            SystemClock.sleep(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowChoreographer.setPaused(paused);
        ShadowChoreographer.setFrameDelay(frameDelay);
        SystemClock.sleep(0);
    }

    /** A few pictures on the device, as a phone holds them: plain squares of one colour each in its media store. */
    public static void photosOnDevice(Context context) throws java.io.IOException {
        int[] colours = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835};
        for (int i = 0; i < colours.length; i++) {
            ContentValues media = new ContentValues();
            media.put(MediaStore.Images.Media.DISPLAY_NAME, "photo-" + (i + 1) + ".png");
            media.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            media.put(MediaStore.Images.Media.WIDTH, 240);
            media.put(MediaStore.Images.Media.HEIGHT, 240);
            Uri photo = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
            try (Cursor row = context.getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToNext();
                File file = new File(row.getString(0));
                file.getParentFile().mkdirs();
                Bitmap square = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
                square.eraseColor(colours[i]);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    square.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // on a phone a photo's display name is its file's name (Robolectric's media store adds a number to the file's)
                media.clear();
                media.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                context.getContentResolver().update(photo, media, null, null);
            }
        }
    }

    /** The intent the WeChat app starts an entry screen with: its answer and the signed envelope. */
    public static android.content.Intent fromWeChat(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000D00;
        String check = content + sdkVersion + "com.tencent.mm" + "mMcShCsTr";
        return new android.content.Intent().putExtras(bundle)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        org.apache.commons.codec.digest.DigestUtils.md5Hex(check.substring(1, 9).getBytes()).getBytes());
    }

    /** ARouter keeps the application of the first test it served; routes start this test's screens from this test's one. */
    public static void routeFromThisApplication() throws Exception {
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
    }

    /** The fast-tap guards keep the last tap's time for the JVM, while each test's clock starts again. */
    public static void forgetLastTaps() throws Exception {
        for (String guard : new String[]{"lastClickTime", "lastSwitchTime"}) {
            java.lang.reflect.Field lastTap = com.app.core.utils.DensityUtils.class.getDeclaredField(guard);
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
        }
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(AppIds.tv_tips)).getText().toString();
    }
}
