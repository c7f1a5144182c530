/*
 * Stand-in for Fresco's native JPEG transcoder (NativeJpegTranscoderFactory of the native-imagetranscoder
 * module, over a native library that the JVM host can't load), which the pipeline looks up by name to
 * resize and rotate a downloaded picture: hands on to Fresco's own Bitmap-based SimpleImageTranscoder.
 */
package com.facebook.imagepipeline.nativecode;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoderFactory;

public class NativeJpegTranscoderFactory implements ImageTranscoderFactory {
    private final int maxBitmapSize;

    public NativeJpegTranscoderFactory(int maxBitmapSize, boolean useDownSamplingRatio) {
        this.maxBitmapSize = maxBitmapSize;
    }

    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return new SimpleImageTranscoderFactory(maxBitmapSize).createImageTranscoder(imageFormat, isResizingEnabled);
    }
}
