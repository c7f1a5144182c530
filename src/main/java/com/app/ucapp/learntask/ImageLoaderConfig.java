package com.app.ucapp.learntask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import c.e.c.d.k;
import c.e.i.d.s;
import c.e.i.f.h_2;
import c.e.i.h.f_2;

public class ImageLoaderConfig {

    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    // 内存缓存中总图片的最大大小,以字节为单位。
    private static final int BITMAP_CACHE_SIZE = MAX_MEMORY / 4; // 1/4 total memory

    public static h_2 createImagePipeline(Context context) {
        // 修改内存图片缓存数量，空间策略
        s bitmapCacheParams = new s(
                BITMAP_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,  // 内存缓存中图片的最大数量。
                BITMAP_CACHE_SIZE, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。

        k<s> supplierMemoryCacheParams = new k<s>() {
            @Override
            public s get() {
                return bitmapCacheParams;
            }
        };

        // 修改配置参数（200MB / 60MB / 30MB）
        c.e.b.b.c_2.b_2 diskCacheSmallParams = c.e.b.b.c_2.a(context)
                /*指定缓存目录*/
                .a(context.getApplicationContext().getCacheDir())
                .a("examplecorp_small_img")
                .a(209715200L)
                .b(62914560L)
                .c(31457280L)
                .a(c.e.c.a.c_2.a());

        c.e.b.b.c_2 diskCacheSmall = diskCacheSmallParams.a();

        c.e.b.b.c_2.b_2 diskCacheBigParams = c.e.b.b.c_2.a(context)
                /*指定缓存目录*/
                .a(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .a("examplecorp_large_img")
                .a(209715200L)
                .b(62914560L)
                .c(31457280L)
                .a(c.e.c.a.c_2.a());

        c.e.b.b.c_2 diskCacheBig = diskCacheBigParams.a();

        h_2.b_2 builder = c.e.i.b.a.a_2.a(context, c.m.a.a.a_2.d().b());

        builder.a(Bitmap.Config.RGB_565);  // 图片解码格式
        builder.a(supplierMemoryCacheParams);
        builder.b(diskCacheSmall);
        builder.a(diskCacheBig);
        builder.a(c.e.c.g.d_2.a());
        builder.a(new f_2());

        builder.b(true);
        builder.a(true);
        return builder.a();
    }
}
