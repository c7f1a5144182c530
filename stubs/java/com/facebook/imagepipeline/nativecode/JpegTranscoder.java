/*
 * Stand-in for Fresco 1.x's JpegTranscoder (native libjpeg-turbo transcoder in
 * com.facebook.imagepipeline.nativecode), which the served Fresco 2.0.0 no longer holds: decodes the
 * JPEG, scales it by scaleNumerator/8, rotates it and writes it again as JPEG at the given quality,
 * through Android's Bitmap codecs.
 */
package com.facebook.imagepipeline.nativecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JpegTranscoder {

    public static void transcodeJpeg(InputStream inputStream, OutputStream outputStream, int rotationAngle,
                                     int scaleNumerator, int quality) throws IOException {
        Bitmap source = BitmapFactory.decodeStream(inputStream);
        if (source == null) {
            throw new IOException("not a decodable image");
        }
        float scale = scaleNumerator / 8f;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotationAngle);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        result.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
    }
}
