/*
 * Loads an image file as a Bitmap that is smaller in pixels and in JPEG size. The path first reads
 * only the image bounds. When both sides exceed MAX_SIZE, the file is decoded subsampled and then
 * scaled so its longer side equals MAX_SIZE; otherwise it is decoded as is. Either result then
 * passes through compressToLimit, which re-encodes it as JPEG at falling quality until it is under
 * 100 KB, then decodes that JPEG into a new bitmap and recycles the one it was given. toJpegBytes
 * separately encodes any bitmap at full quality.
 */
package com.app.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageCompressUtils {
    /**
     * Target length in pixels for the longer side when an image is scaled down.
     */
    private static int MAX_SIZE = 1080;

    /**
     * Returns null when the file can't be decoded or the subsampled decode runs out of memory.
     */
    private static Bitmap loadCompressedBitmap(String path) {
        Bitmap mCompressedBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 only affects the subsampled decode in decodeScaledBitmap; the full-size
        // decodeFile call below passes no options.
        options.inPreferredConfig = Bitmap.Config.RGB_565; // 默认是Bitmap.Config.ARGB_8888
        options.inJustDecodeBounds = true; // 只解码图片的边距信息

        // 得到边距信息
        BitmapFactory.decodeFile(path, options);
        // The bounds-only decode above filled outWidth and outHeight without allocating pixels, so
        // the size is known before a path is chosen.
        int imageWidth = options.outWidth, imageHeight = options.outHeight;
        // Scaling happens only when both sides exceed MAX_SIZE; an image with either side at most
        // 1080 is decoded at full size.
        if (imageWidth <= MAX_SIZE || imageHeight <= MAX_SIZE) {
            mCompressedBitmap = BitmapFactory.decodeFile(path);
        } else {
            int newWidth, newHeight;
            // The longer side becomes MAX_SIZE and the other keeps the aspect ratio through
            // integer division, so 4000x3000 gives 1080x810.
            if (imageWidth > imageHeight) {
                newWidth = MAX_SIZE;
                newHeight = newWidth * imageHeight / imageWidth;
            } else {
                newHeight = MAX_SIZE;
                newWidth = newHeight * imageWidth / imageHeight;
            }
            Bitmap orgBitmap = decodeScaledBitmap(path, options, newWidth, newHeight);
            mCompressedBitmap = orgBitmap;
        }

        //如果还是>100KB,进行进一步减小质量

        return compressToLimit(mCompressedBitmap, 100);
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static Bitmap loadCompressedBitmap(File file) {
        if (file == null) return null;
        return loadCompressedBitmap(file.getAbsolutePath());
    }

    private static Bitmap decodeScaledBitmap(String path, BitmapFactory.Options options, int newWidth, int newHeight) {
        // The sample size is computed from the bounds still held in options, so the bounds-only
        // decode must have run first; clearing inJustDecodeBounds makes this call decode pixels.
        options.inSampleSize = calculateInSampleSize(newWidth, newHeight, options);
        options.inJustDecodeBounds = false;

        Bitmap decodedBitmap = null;
        try {
            decodedBitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
            return null;
        }
        if (decodedBitmap == null) return null;
        // The subsampled bitmap is resized with filtering to the exact target size.
        Bitmap resultBitmap = Bitmap.createScaledBitmap(decodedBitmap, newWidth, newHeight, true);
        return resultBitmap;
    }

    private static Bitmap compressToLimit(Bitmap bitmap, int limit) {
        if (bitmap == null) return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        String tmpStr = "质量压缩前大小:" + output.size();
        boolean hasResized = false;
        // Quality drops by 10 from 100 while the output exceeds limit KB. The test still passes at
        // 30, so the lowest quality tried is 20. Sizes are whole KB, so with a limit of 100 the
        // loop runs only from 103424 bytes up.
        while (output.toByteArray().length / 1024 > limit && options >= 30) {
            options -= 10;
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            System.out.println("质量压缩到原来的" + options + "%时大小为：" + output.toByteArray().length + "byte");
            hasResized = true;
        }
        tmpStr = "质量压缩后大小:" + output.size();
        Bitmap bitmapRes = null;
        // After any quality drop, the JPEG bytes are decoded into a new bitmap and the input is
        // recycled, so callers must not reuse the bitmap they passed; otherwise that same bitmap
        // is returned.
        if (hasResized) {
            bitmapRes = BitmapFactory.decodeStream(new ByteArrayInputStream(output.toByteArray()), null, null);
            recycleBitmap(bitmap);
        } else {
            bitmapRes = bitmap;
        }
        return bitmapRes;
    }

    /**
     * Both ratios are rounded and the smaller one wins: a 4320x3240 source aimed at 1080x810 gives
     * 4 and 4, so the decode comes out at 1080x810. The result is 1 when neither side exceeds the
     * request.
     */
    private static int calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = (heightRatio < widthRatio) ? heightRatio : widthRatio;

        }

        return inSampleSize;
    }

    public static byte[] toJpegBytes(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A null bitmap yields an empty array rather than null.
        if (bmp != null) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }
        byte[] bitmapByteData = byteArrayOutputStream.toByteArray();
        return bitmapByteData;
    }
}
