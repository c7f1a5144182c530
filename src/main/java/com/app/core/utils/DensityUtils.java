package com.app.core.utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Static helpers of the app: its version, channel and build flags, the device's system and
 * network.
 */
public class DensityUtils {

    /** Reads a value the manifest gives the application as meta-data, or "" without one. */
    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The distribution channel, the manifest's meta-data CHANNEL. */
    public static String getChannel(Context context) {
        return metaData(context, "CHANNEL");
    }

    /** Where the app was installed from, reported with statistics: its channel. */
    public static String getAppSource(Context context) {
        return getChannel(context);
    }

    /** This app's site id at the server, the manifest's meta-data APP_SITE_ID. */
    public static String getAppSiteId(Context context) {
        return metaData(context, "APP_SITE_ID");
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** A release build shows its version without the "-debug" suffix. */
    public static boolean shouldHideDebugSuffix(Application application) {
        return !isDebuggable(application);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    /** Without a context (the request builders' addDeviceInfo(null)), the app's own version. */
    public static String getAppVersion(Context context) {
        return context == null ? getAppVersion() : getVersionName(context);
    }

    /** The version of the running app, through the Application that CoreModuleManager stored. */
    public static String getAppVersion() {
        return AppInfo.getInstance().getVersionName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** dp to pixels at the screen's density. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The text without every occurrence of the given tags (an html paragraph's "<p>", "</p>" ...); null gives "". */
    public static String removeTags(String content, String... tags) {
        if (content == null) {
            return "";
        }
        for (String tag : tags) {
            content = content.replace(tag, "");
        }
        return content;
    }

    /** The link with the query params added ("name=value" each; empty ones left out), as a share link carries them. */
    public static String buildUrl(String url, String... params) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        for (String param : params) {
            if (!TextUtils.isEmpty(param)) {
                sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(param);
            }
        }
        return sb.toString();
    }

    /** A full link as it is; a path on the app's server made whole. */
    public static String resolveUrl(String url) {
        return url == null || url.startsWith("http") ? url : com.app.core.net.NetUtils.resolveUrl(url);
    }

    /** A web page's link with the signed-in user's id added, as the app's pages read it. */
    public static String buildUrl(Context context, String url) {
        return buildUrl(url, "userId=" + AccountUtils.getUserId(context));
    }

    /** sp to pixels at the screen's font scale. */
    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Pixels to dp at the screen's density. */
    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** A tablet: the screen's size class is large or more. */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The name an uploaded file is sent under: its own name with path separators and spaces made safe. */
    public static String formatFileName(String name) {
        return name == null ? "" : name.replaceAll("[/\\\\\\s]", "_");
    }

    /** The root of the device's shared storage, ending with a separator, e.g. "/sdcard/". */
    public static String getStorageRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /** Whether a chat file of that name is already downloaded, whole, into the storage root's "exampledata/". */
    public static boolean isFileDownloaded(String fileName) {
        return !TextUtils.isEmpty(fileName) && new File(getStorageRootPath() + "exampledata/" + fileName).isFile();
    }

    /** Where downloads are kept: the shared storage root, ending with a separator. */
    public static String getStoragePath() {
        return getStorageRootPath();
    }

    /** Hides the soft keyboard that the view's window shows. */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** dp to pixels at the screen's density, unrounded. */
    public static float dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The system's status bar height in pixels, 0 when it gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the text holds a character outside the basic plane (an emoji) or a control character. */
    public static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c < 0x20 && c != '\t' && c != '\n' && c != '\r')) {
                return true;
            }
        }
        return false;
    }

    /** The text with every occurrence of the keyword in the given colour; a null text gives "". */
    public static android.text.SpannableString highlightKeyword(int color, String text, String keyword) {
        android.text.SpannableString span = new android.text.SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return span;
        }
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            span.setSpan(new android.text.style.ForegroundColorSpan(color), i, i + keyword.length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Marks the web addresses and phone numbers in a chat text as links that open on a tap. */
    public static void linkify(Context context, android.text.Spannable text) {
        android.text.util.Linkify.addLinks(text, android.text.util.Linkify.WEB_URLS | android.text.util.Linkify.PHONE_NUMBERS);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** A score as the exam screens show it: no decimals when whole, else at most one (5.0 -> "5", 2.5 -> "2.5"). */
    public static String formatScore(Number score) {
        return new java.math.BigDecimal(score.doubleValue()).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatDate(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(time));
    }

    /** A duration in milliseconds as {days, hours, minutes, seconds}. */
    public static long[] splitTime(long millis) {
        long seconds = millis / 1000;
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /** The shared storage root, without a trailing separator; share files are cached under it. */
    public static String getCacheRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The bitmap if its JPEG form fits in maxBytes, else a copy scaled down (each side by 0.8 a
     * step) until it does.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxBytes) {
        Bitmap result = bitmap;
        while (jpegSize(result) > maxBytes && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, (int) (result.getWidth() * 0.8f)),
                    Math.max(1, (int) (result.getHeight() * 0.8f)), true);
        }
        return result;
    }

    /** Writes the bitmap as a PNG into the app's cache folder and answers its path. */
    public static String saveImageToFile(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "share_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /** A picture sent as base64 text (a "data:image/...;base64," head left out); null when it is none. */
    public static Bitmap parseImage(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = android.util.Base64.decode(base64.substring(base64.indexOf(',') + 1), android.util.Base64.DEFAULT);
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Adds the bitmap to the device's photo album, with a toast saying so. */
    public static void saveImageToAlbum(Context context, Bitmap bitmap) {
        String uri = android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), "");
        ToastUtils.showShort(context, uri != null ? "已保存到相册" : "保存失败");
    }

    private static int jpegSize(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }

    /** The screen's {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int[] getDisplayPixels(Context context) {
        return getScreenSize(context);
    }

    /** The shared storage root, or null when it is not mounted. */
    public static String getSdCardPath() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getStorageRootPath() : null;
    }

    /** The bytes of every file under a folder. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** A byte count for people: "512B", "1.5K", "20.0M", "1.2G". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"K", "M", "G", "T"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    public static String formatFileSize(Long bytes) {
        return formatFileSize(bytes == null ? 0L : bytes.longValue());
    }

    public static String formatSize(long bytes) {
        return formatFileSize(bytes);
    }

    /** The free space of the storage that downloads go to, for people ("1.5G"). */
    public static String getAvailableSpace(Context context) {
        return formatFileSize(new File(getStorageRootPath()).getUsableSpace());
    }

    /** The size of the storage that downloads go to, for people ("32.0G"). */
    public static String getTotalSpace(Context context) {
        return formatFileSize(new File(getStorageRootPath()).getTotalSpace());
    }

    private static long lastClickTime;

    /** A click counts only when the last one that counted is at least half a second ago (a double tap acts once). */
    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** A text field keeps at least the size it was laid out with while its text changes. */
    public static void adaptToScreen(android.widget.TextView view) {
        view.setMinWidth(view.getWidth());
        view.setMinHeight(view.getHeight());
    }

    /** A file's bytes as Base64 text (no line breaks), or "" when it can't be read. */
    public static String encodeImage(String path) {
        try {
            return android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(new File(path).toPath()),
                    android.util.Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** A play position or length in milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The whole minutes, rounded up, that a time in milliseconds still lasts: 61 s gives "2". */
    public static String formatMinutes(long millis) {
        return String.valueOf(Math.max(0, (millis + 59999) / 60000));
    }

    /** A downloaded file's name can be shown: not empty and not a path. */
    public static boolean isValidFileName(String name) {
        return name != null && name.trim().length() > 0 && !name.contains("/");
    }

    /** Opens a downloaded file in the app that shows its type. */
    public static Intent getOpenFileIntent(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        return intent;
    }

    /** A multi-line input inside a scrolling page scrolls its own text while it is touched and can still scroll. */
    public static void initEditText(EditText editText) {
        editText.setVerticalScrollBarEnabled(true);
        editText.setOnTouchListener((v, event) -> {
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
            }
            return false;
        });
    }

    /** Whether the touch falls on the view (in screen coordinates). */
    public static boolean isTouchInView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= at[0] && x <= at[0] + view.getWidth() && y >= at[1] && y <= at[1] + view.getHeight();
    }

    /** The praise button's pop: type 0 when a praise is given (it grows), 1 when taken back (it shrinks). */
    public static void playPraiseAnimation(int type, Context context, final View view) {
        if (view == null) {
            return;
        }
        float peak = type == 0 ? 1.3f : 0.8f;
        view.animate().scaleX(peak).scaleY(peak).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            }
        }).start();
    }

    /** The url of a large image's thumbnail: the image's url asking for thumbnail=1. */
    public static String getThumbnailUrl(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("thumbnail", "1").build().toString();
    }

    /** A nickname of Chinese characters, letters, digits, '_' and '-' only. */
    public static boolean isNicknameValid(String nickname) {
        return nickname != null && nickname.matches("[\\u4e00-\\u9fa5A-Za-z0-9_-]+");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** A count as a label: as it is below ten thousand, else in ten-thousands with one decimal, e.g. "1.2w". */
    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.getDefault(), "%.1fw", count / 10000f);
    }

    /** Hours with one decimal, e.g. "2.5". */
    public static String formatHours(double hours) {
        return String.format(Locale.getDefault(), "%.1f", hours);
    }

    /** Focuses the input and shows the soft keyboard for it. */
    public static void showKeyboard(EditText editText) {
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static long lastSwitchTime;

    /** A switch between choices is taken at most once in 500 ms, so a double tap opens one chooser. */
    public static boolean isSwitchEnabled() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastSwitchTime < 500) return false;
        lastSwitchTime = now;
        return true;
    }

    /** The rotation a photo's EXIF orientation asks for, in degrees (0 without one). */
    public static int getRotationDegree(String path) {
        try {
            int orientation = new android.media.ExifInterface(path).getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case android.media.ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case android.media.ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case android.media.ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /** The bitmap turned by the degrees; the same bitmap when there is nothing to turn. */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) return bitmap;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A file name for a cache key: the MD5 of the key in hex. */
    public static String toFileKey(String key) {
        return encrypt(key);
    }

    /** A copy of the bitmap blurred by a box of the given radius in pixels, run across and then down. */
    public static Bitmap blur(Context context, Bitmap source, float radius) {
        int w = source.getWidth(), h = source.getHeight(), r = Math.max(1, (int) radius);
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boolean across = pass == 0;
            int lines = across ? h : w, length = across ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++, n++) {
                        int c = pixels[across ? line * w + k : k * w + line];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                    out[across ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            int[] swap = pixels;
            pixels = out;
            out = swap;
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /** Opens the app's page in the device's app store; nothing happens without one. */
    public static void gotoAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** A number's text without a zero fraction: "1500.0" gives "1500", "12.5" stays; other text as it is. */
    public static String formatNumber(String number) {
        return number == null ? "" : number.replaceAll("\\.0+$", "");
    }

    /** The signature digest the score services check: MD5 of the text as 32 lower-case hex digits. */
    public static String encrypt(String text) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(text);
    }
}
