package com.app.core.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

public class ImageHelper {

    /**
     * 检查给定的 url 是否已经缓存在内存或磁盘
     *
     * @param url 需要获取的图片地址
     * @return 是否已经缓存
     */
    public static boolean isImageCached(Uri url) {
        // 如果空的话直接返回 false
        if (url == null) {
            return false;
        }

        // The memory cache is checked first, and the disk only when memory does not answer true.
        c.e.d.c_2<Boolean> memoryCached = c.e.f.b.a.b_2.a().b(url);
        Boolean isInBitampCache = null;
        if (memoryCached != null) {
            isInBitampCache = memoryCached.e();
        }
        // The null check avoids an unboxing NullPointerException when there is no result.
        if (isInBitampCache != null && isInBitampCache) {
            return true;
        }

        boolean isInDiskCache = c.e.f.b.a.b_2.a().a(url);
        return isInDiskCache;
    }

    public static void loadImage(String url, c.e.i.g.b_2 callback) {
        if (callback == null)
            return;
        // An empty url reports null through the callback instead of parsing.
        if (TextUtils.isEmpty(url)) {
            callback.b(null);
            return;
        }
        loadImage(Uri.parse(url), callback);
    }

    public static void loadImage(Uri uri, c.e.i.g.b_2 callback) {
        c.e.i.n.b_2 imageRequest = c.e.i.n.b_2.a(uri);
        c.e.f.b.a.b_2.a().a(imageRequest, null).a(callback, c.e.c.b.a_2.a());
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Built without Resources, so sizes use the default 160 dpi density rather than the
        // device's.
        return new BitmapDrawable(bitmap);
    }
}
