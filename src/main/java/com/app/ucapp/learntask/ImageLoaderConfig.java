/*
 * Builds the Fresco ImagePipelineConfig. It fetches images over the shared OkHttp client from
 * OkHttpUtils and decodes them as RGB_565. It caps the in-memory bitmap cache at a quarter of the
 * heap limit. Small images are cached on disk under the app cache directory and other images under
 * the external storage directory, with 200, 60 and 30 MB limits for normal, low and very low disk
 * space.
 */
package com.app.ucapp.learntask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;

public class ImageLoaderConfig {

    /**
     * maxMemory is cast to int. For example, a 256 MB heap limit gives BITMAP_CACHE_SIZE = 64 MB.
     */
    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    // 内存缓存中总图片的最大大小,以字节为单位。
    private static final int BITMAP_CACHE_SIZE = MAX_MEMORY / 4; // 1/4 total memory

    public static ImagePipelineConfig createImagePipeline(Context context) {
        // 修改内存图片缓存数量，空间策略
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                BITMAP_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,  // 内存缓存中图片的最大数量。
                BITMAP_CACHE_SIZE, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        // The supplier returns the same params object on every call, so the memory cache limits
        // stay fixed for the life of the pipeline.
        Supplier<MemoryCacheParams> supplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        // 修改配置参数（200MB / 60MB / 30MB）
        com.facebook.cache.disk.DiskCacheConfig.Builder diskCacheSmallParams = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                /*指定缓存目录*/
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName("examplecorp_small_img")
                .setMaxCacheSize(209715200L)
                .setMaxCacheSizeOnLowDiskSpace(62914560L)
                .setMaxCacheSizeOnVeryLowDiskSpace(31457280L)
                .setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance());

        com.facebook.cache.disk.DiskCacheConfig diskCacheSmall = diskCacheSmallParams.build();

        // This disk cache sits in the external storage root directory, outside the app cache
        // directory that the small-image cache uses.
        com.facebook.cache.disk.DiskCacheConfig.Builder diskCacheBigParams = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                /*指定缓存目录*/
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName("examplecorp_large_img")
                .setMaxCacheSize(209715200L)
                .setMaxCacheSizeOnLowDiskSpace(62914560L)
                .setMaxCacheSizeOnVeryLowDiskSpace(31457280L)
                .setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance());

        com.facebook.cache.disk.DiskCacheConfig diskCacheBig = diskCacheBigParams.build();

        // Passing the OkHttp client from OkHttpUtils makes image downloads share that client's
        // settings and connection pool.
        ImagePipelineConfig.Builder builder = com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory.newBuilder(context, com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient());

        // RGB_565 uses 2 bytes per pixel with no alpha channel, half the memory of ARGB_8888.
        builder.setBitmapsConfig(Bitmap.Config.RGB_565);  // 图片解码格式
        builder.setBitmapMemoryCacheParamsSupplier(supplierMemoryCacheParams);
        builder.setSmallImageDiskCacheConfig(diskCacheSmall);
        builder.setMainDiskCacheConfig(diskCacheBig);
        // With the no-op registry, the pipeline receives no memory-trim signals through it, so the
        // memory cache is bounded only by the limits set above.
        builder.setMemoryTrimmableRegistry(com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance());
        builder.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig());

        builder.setResizeAndRotateEnabledForNetwork(true);
        // Downsampling lets large images be decoded at reduced size.
        builder.setDownsampleEnabled(true);
        return builder.build();
    }
}
