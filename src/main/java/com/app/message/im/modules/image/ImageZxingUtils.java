/*
 * Reports whether an image, given as a file path or as a Bitmap, holds a code that ZXing can read
 * in the one-dimensional, QR or Data Matrix formats. Both overloads give a fresh MultiFormatReader
 * those format hints. They return true only when decoding yields a result. Any decode exception is
 * printed and counted as false. The path version decodes a downsampled copy of the file and
 * recycles it afterwards, while the Bitmap version leaves the caller's bitmap untouched.
 */
package com.app.message.im.modules.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.util.Hashtable;
import java.util.Vector;

public class ImageZxingUtils {

    public static boolean analyzeBitmap(String bitmapPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills in only the dimensions; the bitmap it returns is not used.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        options.inJustDecodeBounds = false;
        // Height divided by 400, truncated: a 1000-pixel-tall image gives 2, heights from 400 to
        // 799 give 1, and anything shorter gives 0, which is raised to 1.
        int sampleSize = (int) (options.outHeight / (float) 400);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<Object> decodeFormats = new Vector<Object>();
        if (decodeFormats.isEmpty()) {
            decodeFormats = new Vector<Object>();

            // These three format families are the only ones the reader is allowed to try.
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);
        Result rawResult = null;
        try {
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset and recycle run whether or not decoding succeeded, and the bitmap created here
            // is freed before returning.
            multiFormatReader.reset();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // When no code is found, ZXing throws into the catch above, which leaves rawResult null
        // and gives false.
        return rawResult != null;
    }

    /**
     * Unlike the path overload, this one neither scales nor recycles the bitmap.
     */
    public static boolean analyzeBitmap(Bitmap bitmap) {
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector<Object> decodeFormats = new Vector<Object>();
        if (decodeFormats.isEmpty()) {
            decodeFormats = new Vector<Object>();

            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints);
        Result rawResult = null;
        try {
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rawResult != null;
    }
}
