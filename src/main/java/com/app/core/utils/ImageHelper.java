/*
 * Wraps Fresco's image pipeline to test whether a Uri is cached, to fetch a decoded bitmap for a
 * subscriber, and to wrap a bitmap as a Drawable.
 */
package com.app.core.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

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

        // The disk cache's answer is awaited and checked first, then the memory cache.
        DataSource<Boolean> memoryCached = Fresco.getImagePipeline().isInDiskCache(url);
        Boolean isInBitampCache = null;
        if (memoryCached != null) {
            try {
                // Blocks the calling thread until the disk lookup finishes; any throwable counts
                // as not cached.
                isInBitampCache = DataSources.waitForFinalResult(memoryCached);
            } catch (Throwable t) {
                isInBitampCache = null;
            } finally {
                // Closing in finally releases the data source whether the wait succeeded or
                // failed.
                memoryCached.close();
            }
        }
        if (isInBitampCache != null && isInBitampCache) {
            return true;
        }

        // Reached only when the disk check did not answer true; this memory lookup answers
        // directly without waiting.
        boolean isInDiskCache = Fresco.getImagePipeline().isInBitmapMemoryCache(url);
        return isInDiskCache;
    }

    public static void loadImage(String url, BaseBitmapDataSubscriber callback) {
        if (callback == null)
            return;
        if (TextUtils.isEmpty(url)) {
            // An empty or null url skips the pipeline and hands the subscriber an already finished
            // data source whose result is null.
            callback.onNewResult(DataSources.immediateDataSource(null));
            return;
        }
        loadImage(Uri.parse(url), callback);
    }

    public static void loadImage(Uri uri, BaseBitmapDataSubscriber callback) {
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, so
        // callers must not assume the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(callback, CallerThreadExecutor.getInstance());
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }
}
