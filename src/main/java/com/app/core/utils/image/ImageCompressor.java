/*
 * Abstract image compressor whose compress() decides whether to keep, copy or re-encode a source
 * image, with the actual re-encoding done by subclasses through compressImage. Builder sets the
 * limits (shorter side 1080 px, quality 30, 300 KB by default). It sniffs the file header with
 * Fresco's ImageFormatChecker and picks SimpleImageCompressor for PNG and
 * TranscodingImageCompressor for anything else. compress only re-encodes when the file is at or
 * over the byte limit and its shorter side exceeds maxSize. The output goes to outputFile or to a
 * sibling "_cps.jpgsl" file, and the EXIF orientation read from the source is then written onto
 * that result. Static helpers compute sample sizes and build BitmapFactory.Options for subclasses.
 */
package com.app.core.utils.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public abstract class ImageCompressor {

    private static final String TAG = "com.app.core.utils.x0.a";
    /**
     * 最大尺寸
     */
    private int maxSize;
    /**
     * Quality 0 to 100 set by Builder. This class only exposes it through getQuality, so applying
     * it is left to the subclasses.
     */
    private int quality;
    /**
     * 压缩目标图片的最大文件大小
     */
    private long maxFileSize;
    /**
     * 默认的压缩输出文件
     */
    private File compressedFile;
    /**
     * 原文件
     */
    private File sourceFile;

    /**
     * Explicit destination. When null, getTargetFile falls back to the lazily built
     * compressedFile.
     */
    private File outputFile;

    /**
     * Yields ORIENTATION_NORMAL when the tag is absent, and 0 when the file can't be read.
     */
    protected static int readExifOrientation(File imageFile) {
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;

    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated. An undecodable
     * file leaves outWidth and outHeight at -1.
     */
    public static ImageSize getImageSize(File imageFile) {
        String debugString = ("getimageSize path" + imageFile.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        return new ImageSize(options.outWidth, options.outHeight);
    }

    /**
     * Only the source is stored here. The size limits are filled in directly by Builder.build, so
     * an instance made without Builder has all limits at zero.
     */
    protected ImageCompressor(File source) {
        this.sourceFile = source;
    }

    /**
     * 获取最终保存到的文件
     */
    private File getTargetFile() {
        /**
         * 如果没有设置最终输出文件，则保存在源文件夹下
         */
        if (outputFile == null) {
            // The default path is computed once and reused, so every getTargetFile call inside
            // compress returns the same file.
            if (compressedFile == null) {
                compressedFile = createCompressPath(sourceFile);
            }
            return compressedFile;
        } else {
            return outputFile;
        }
    }

    /**
     * 读取原文件对象
     */
    protected File getSourceFile() {
        return sourceFile;
    }

    /**
     * 判断是否超过最大文件尺寸
     */
    protected boolean isOverMaxFileSize() {

        // Uses >= so a file exactly at the limit is compressed. A limit of 0 or less makes every
        // existing file count as over.
        return sourceFile.length() >= getMaxFileSize();
    }

    /**
     * 使用Dalvik系统加载图片使用的BitmapFactory.Options对象
     *
     * @param sampleSize 采样大小
     * @param bitConfig  Bitmap的配置，一般都设{@link Bitmap.Config#RGB_565}
     * @return a options
     */
    @TargetApi(19)
    public static BitmapFactory.Options createDecodeOptions(int sampleSize, Bitmap.Config bitConfig) {
        // Null bitConfig falls back to RGB_565, which uses 2 bytes per pixel instead of 4. The
        // purgeable and shareable flags only have an effect on older platform versions.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (bitConfig == null) {
            bitConfig = Bitmap.Config.RGB_565;//设置成颜色最少的颜色通道
        }
        decodeOptions.inDither = true; //抖动处理
        decodeOptions.inPreferredConfig = bitConfig;
        decodeOptions.inPurgeable = true; //回收内存
        decodeOptions.inInputShareable = true; //收集内存
        decodeOptions.inSampleSize = sampleSize; //采样
        return decodeOptions;
    }

    /**
     * 将指定的文件路径，重置EXIF中的旋转属性
     *
     * @param imageFile  图片文件路径
     * @param orientatio 朝向
     */
    protected static void writeExifOrientation(File imageFile, int orientatio) {
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // The orientation is stored as a decimal string. saveAttributes rewrites the image
            // file in place, and an IO error is only logged.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientatio));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected int getQuality() {
        return quality;
    }

    protected long getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * 是否超过最大尺寸
     */
    protected boolean exceedsMaxSize(ImageSize size) {
        // The shorter side is compared. For example, 4000x800 with maxSize 1080 gives min 800, so
        // the image is not considered oversized and is not re-encoded.
        int width = size.getWidth();
        int height = size.getHeight();
        int scaleMax = Math.min(width, height);
        return scaleMax > getMaxSize();
    }

    /**
     * 执行压缩
     *
     * @return File 压缩文件
     */
    public File compress() {
        // A null or missing source is handed back unchanged.
        if (sourceFile == null || !sourceFile.exists()) {
            return sourceFile;
        }

        // The orientation is read from the source before anything is written, so it can be
        // restored onto the re-encoded result afterwards.
        int orientation = readExifOrientation(getSourceFile());
        boolean compressSucc = false;
        long compressstartTime = System.currentTimeMillis();
        // Below the byte limit nothing is re-encoded. The source is copied to outputFile when one
        // is set, and the source itself is returned if that copy fails.
        if (!isOverMaxFileSize()) {//小于设置的文件大小

            //小于设置的文件大小，如果设置了输出路径，则直接拷贝大输出路径
            if (outputFile != null) {
                if (copyFile(sourceFile, outputFile)) {
                    return outputFile;
                } else {
                    return sourceFile;
                }
            }
            return sourceFile;
        }

        // Only reached when the file is too large, so the bounds decode is skipped for small
        // files.
        ImageSize imgSize = getImageSize(sourceFile);
        // A large file with small dimensions is also left as is, with the same copy-or-return rule
        // as above.
        if (!exceedsMaxSize(imgSize)) {
            //没有超出最大尺寸，但图片大小大于设置的最大大小，直接拷贝到最终输出文件保存
            if (outputFile != null) {
                if (copyFile(sourceFile, outputFile)) {
                    return outputFile;
                } else {
                    return sourceFile;
                }
            }
            return sourceFile;
        }

        //执行压缩操作，由具体的子类完成
        compressSucc = compressImage(sourceFile, getTargetFile(), imgSize);
        //压缩成功后，如果设置了输出文件且与压缩目标文件不同，则将原文件拷贝到输出文件
        if (compressSucc && outputFile != null && !outputFile.equals(getTargetFile())) {
            if (copyFile(sourceFile, outputFile)) {
                writeExifOrientation(getTargetFile(), orientation);
                return getTargetFile();
            } else {
                writeExifOrientation(getTargetFile(), orientation);
                return getTargetFile();
            }
        }

        //返回结果文件，压缩图则返回遭删减文件，不压缩图则返回原图
        File result = (compressSucc) ? getTargetFile() : sourceFile;

        // Orientation is only written to a new file, so the source file is never modified here.
        if (!sourceFile.equals(result)) {  //result不是原图 则进行矫正
            writeExifOrientation(result, orientation);
        }

        return result;
    }

    /**
     * 由子类实现具体的压缩过程
     */
    protected abstract boolean compressImage(File sourceFile, File compressImg, ImageSize imageSize);

    /**
     * While outputFile is unset, the value only replaces the default compressed path that
     * getTargetFile uses. Once outputFile is set, it is replaced instead.
     */
    protected void setOutputFile(File outputFile) {
        if (this.outputFile != null) {
            this.outputFile = outputFile;
        } else {
            this.compressedFile = outputFile;
        }
    }

    /**
     * 创建压缩后文件名称，在原文件名称的基础上去掉扩展名并加上_cps.jpgsl后缀，如：a.jpg-->a_cps.jpgsl
     *
     * @param sourceFile 原文件
     * @return 压缩文件 a_cps.jpgsl
     */
    protected static File createCompressPath(File sourceFile) {
        // Examples: a.jpg gives a_cps.jpgsl, archive.tar.gz gives archive.tar_cps.jpgsl, and photo
        // gives photo_cps.jpgsl. Only the text after the last dot is cut.
        String path = sourceFile.getName();
        int startIndex = path.lastIndexOf('.');
        path = (startIndex >= 0 ? path.substring(0, startIndex) : path) + "_cps.jpgsl";
        // With no parent directory, getParent is null, and the file resolves against the working
        // directory.
        File dest = new File(sourceFile.getParent(), path);
        return dest;
    }

    /**
     * 计算图片的缩放值
     *
     * @param originWidth  图片实际的宽
     * @param originheight 图片实际的高
     * @param reqWidth     期望的缩放后的宽
     * @param reqHeight    期望的缩放后的高
     * @return sampleSize，2的幂
     */

    public static int calculateInSampleSize(int originWidth, int originheight, int reqWidth, int reqHeight) {
        // Stays at 1 unless both sides exceed the request. Example for 4000x3000 to 1000x750: the
        // halves are 2000 and 1500; at 1, 1500 > 750 and 2000 > 1000, so it becomes 2; at 2, 750 >
        // 750 fails, so the result is 2.
        int sampleSize = 1;

        if (originheight > reqHeight && originWidth > reqWidth) {
            final int halfHeight = originheight / 2;
            final int halfWidth = originWidth / 2;

            //宽高的一半除以采样率仍大于期望值时，采样率翻倍
            while ((halfHeight / sampleSize) > reqHeight && (halfWidth / sampleSize) > reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }


    /**
     * 计算图片的缩放值：先逐步增大采样率，直到宽或高除以采样率小于目标值，
     * 再用该采样率解码图片边界；若解码后的宽高仍都超过目标值，则改用{@link #calculateInSampleSize}计算
     *
     * @param width        实际图片的宽
     * @param height       实际图片的高
     * @param reqWidth     目标的宽
     * @param reqHeight    目标的高
     * @param imageSrcFile 图片文件
     * @return inSampleSize
     */
    public static int calculateSampleSizeFromFile(int width, int height, int reqWidth, int reqHeight,
                                                  File imageSrcFile) {
        // Starts at 2, so 2 is returned even when the image is already within the target. The loop
        // steps by one, not by powers of two.
        int inSampleSize = 2;
        if (height > reqHeight && width > reqWidth) {
            // Example for 4000x3000 to 1000x750: 2 passes (1500, 2000), 3 passes (1000, 1333), 4
            // passes (750, 1000), and at 5 it stops at 600, so inSampleSize is 5.
            while (height / inSampleSize >= reqHeight && width / inSampleSize >= reqWidth) {
                inSampleSize++;
            }
            BitmapFactory.Options inputDecodeOptions = new BitmapFactory.Options();
            inputDecodeOptions.inJustDecodeBounds = true; //仅仅解码边缘区域
            inputDecodeOptions.inSampleSize = inSampleSize; //采样
            // The decoder may apply a smaller effective sample than asked, so the real bounds are
            // re-checked. If both sides still exceed the target, the power-of-two calculation is
            // used instead.
            BitmapFactory.decodeFile(imageSrcFile.getAbsolutePath(), inputDecodeOptions);
            int originHeightSub = inputDecodeOptions.outHeight;
            int originWidthSub = inputDecodeOptions.outWidth;
            if (originHeightSub <= reqHeight || originWidthSub <= reqWidth) {
                return inSampleSize;
            }
            return calculateInSampleSize(width, height, reqWidth, reqHeight);
        }

        return inSampleSize;
    }

    /**
     * 使用ART系统加载图片使用的BitmapFactory.Options对象
     *
     * @param sampleSize   采样大小
     * @param bitmapConfig Bitmap的配置，为空时使用{@link Bitmap.Config#RGB_565}
     * @return a options
     */
    @TargetApi(21)
    public static BitmapFactory.Options createArtOptions(int sampleSize, Bitmap.Config bitmapConfig) {
        // Like createDecodeOptions but without the purgeable flags. inMutable lets the decoded
        // bitmap be drawn on or scaled in place.
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = false;//能否立即解码
        decodeOptions.inDither = true;
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.RGB_565;//设置成颜色最少的颜色通道
        }
        decodeOptions.inPreferredConfig = bitmapConfig;
        decodeOptions.inSampleSize = sampleSize;
        decodeOptions.inMutable = true;
        return decodeOptions;
    }

    protected int getMaxSize() {
        return maxSize;
    }


    /**
     * NIO的文件复制
     *
     * @param sourceFile 源文件
     * @param desFile    目标文件
     * @return 是否复制成功
     */
    private boolean copyFile(File sourceFile, File desFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            fis = new FileInputStream(sourceFile);
            // Opening the output stream truncates or creates desFile. Any IO error logs and
            // returns false.
            fos = new FileOutputStream(desFile);
            inputChannel = fis.getChannel();
            outputChannel = fos.getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Channels are closed before their streams, and close errors are ignored so they never
            // change the returned result.
            if (inputChannel != null && inputChannel.isOpen()) {
                try {
                    inputChannel.close();
                } catch (IOException e) {
                    //ignore it
                }
            }
            if (outputChannel != null && outputChannel.isOpen()) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    //ignore it
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    //ignore it
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    //ignore it
                }
            }
        }
    }

    public static class Builder {

        /**
         * 最大尺寸
         */
        private int maxSize = 1080;

        /**
         * 压缩比
         */
        private int quality = 30;
        /**
         * 300 * 1024 = 307200 bytes. The long literal keeps the product in long arithmetic.
         */
        private long maxFileSize = 300 * 1024L;
        //压缩文件路径
        private File outputFile;
        //源文件路径
        private File sourceFile;

        /**
         * @param inputPath 源文件路径
         */
        public Builder(File inputPath) {
            this.sourceFile = inputPath;
        }

        public Builder(String path) {
            this.sourceFile = new File(path);
        }

        public Builder setQuality(int quality) {
            // An out-of-range quality is silently ignored and the previous value (default 30) is
            // kept.
            if (quality <= 100 && quality >= 0) {
                this.quality = quality;
            }
            return this;
        }

        /**
         * No check is done here. 0 or a negative value makes every existing source count as over
         * the limit.
         */
        public Builder setMaxFileSize(long limitfileSIze) {
            this.maxFileSize = limitfileSIze;
            return this;
        }

        /**
         * 构建对应的对象
         */
        public ImageCompressor build() {
            ImageCompressor imageCompressor = null;
            com.facebook.imageformat.ImageFormat imageInfo = null;
            FileInputStream fs = null;
            try {
                // Only the start of the stream is needed to identify the format, and the stream is
                // always closed in finally.
                fs = new FileInputStream(sourceFile);
                imageInfo = com.facebook.imageformat.ImageFormatChecker.getInstance().determineImageFormat(fs);
            } catch (IOException e) {

                e.printStackTrace();
            } finally {
                if (fs != null) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        //ignore it
                    }
                }
            }
            // When the call above throws or returns null, TranscodingImageCompressor is used;
            // SimpleImageCompressor is used only when the result matches the one compared value.
            if (imageInfo == null) {
                imageCompressor = new TranscodingImageCompressor(sourceFile);
            } else if (com.facebook.imageformat.DefaultImageFormats.PNG.getName().equals(imageInfo.getName())) {
                imageCompressor = new SimpleImageCompressor(sourceFile);
            } else {
                imageCompressor = new TranscodingImageCompressor(sourceFile);
            }
            // Builder is nested, so it can write the private fields directly. build assigns them
            // after choosing the subclass by format.
            imageCompressor.maxFileSize = this.maxFileSize;
            imageCompressor.maxSize = this.maxSize;
            imageCompressor.quality = this.quality;
            imageCompressor.outputFile = this.outputFile;
            imageCompressor.sourceFile = this.sourceFile;
            return imageCompressor;
        }
    }
}
