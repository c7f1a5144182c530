/*
 * Compresses a source image into a JPEG output file no larger than getMaxFileSize where it can.
 * compressImage first tries the native JPEG transcoder, scaled by calculateQuality and stepping
 * quality down from 100. If that fails, it falls back to decoding a subsampled bitmap and
 * re-encoding it from quality 90 downward. Both loops stop once the quality drops below getQuality
 * and keep that last file.
 */
package com.app.core.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.app.core.utils.CompatUtils;
import com.facebook.imagepipeline.nativecode.JpegTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TranscodingImageCompressor extends ImageCompressor{

	public TranscodingImageCompressor(File sourceFile) {
		super(sourceFile);
	}

	/**
	 * Stale output is deleted and its directory created before either encoder runs, because both
	 * write to outputFile directly and a missing parent directory would make opening the stream
	 * fail.
	 */
	@Override
	protected boolean compressImage(File sourceFile, File outputFile, ImageSize imageSize){
		String date1 ="compressImage starttime"+System.currentTimeMillis();
		if (outputFile.exists() && !outputFile.delete()) {
			return false;
		}
		if (!outputFile.getParentFile().exists() && !outputFile.getParentFile().mkdirs()) {
			return false;
		}
		boolean success = compressByLibjpeg(sourceFile, outputFile, imageSize);
		String date2 = "compressImage compressByLibjpeg stop"+System.currentTimeMillis();
		String date3 = "compressImage compressByLibjpeg result"+success;
		if (success)
		{
			return true;
		}
		// A partial file left by the failed transcode is removed; if the first delete fails, the
		// thread sleeps 100 ms before one more try below.
		if(outputFile.exists() && !outputFile.delete())
		{
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt flag so code further up can still see the interruption.
				Thread.currentThread().interrupt();
				e.printStackTrace();
			}
		}
		if(outputFile.exists() && !outputFile.delete())
		{
			// If the file still cannot be removed, output goes to a new path from
			// createCompressPath, stored with setOutputFile so the recorded output names the file
			// actually written.
			outputFile = createCompressPath(outputFile);
			setOutputFile(outputFile);
		}
		success = compressByBitmap(sourceFile, outputFile, imageSize);
		String date4 = "compressImage compressByBitmap stop"+System.currentTimeMillis();
		String date5 = "compressImage compressByLibjpeg result"+success;
		return success;
	}
	
	/**
	 * Decodes the source subsampled by calculateSampleSize, then JPEG-encodes it, lowering quality
	 * by one per pass until the file fits under getMaxFileSize. Returns false if decoding or
	 * encoding fails, or if an existing output cannot be deleted, since that ends the loop.
	 */
	protected boolean compressByBitmap(@NonNull File sourceFile, @NonNull File outputFile, @NonNull ImageSize imageSize) {
		FileOutputStream fos = null;
		Bitmap bitmap = null;
		int sampleSize = calculateSampleSize(imageSize);
		BitmapFactory.Options options = CompatUtils.isSdkAtLeast(21) ? ImageCompressor.createArtOptions(sampleSize, null) : ImageCompressor.createDecodeOptions(sampleSize, null);
		try {
			bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
			if (bitmap == null) {
				return false;
			}
			// With getQuality() of 80, passes run at 90, 89 and on down to 80 and 79; if 79 is
			// still too big, 79 < 80, so that file is kept and true returned.
			int quality = 90;
			boolean compressSuccess;
			while (!outputFile.exists() || outputFile.delete()) {
				fos = new FileOutputStream(outputFile);
				compressSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
				fos.flush();
				fos.close();
				if (!compressSuccess || outputFile.length() <= getMaxFileSize()) {
					return compressSuccess;
				}
				// Keep the last result once the quality has dropped below the minimum
				if (quality < getQuality()) {
					return true;
				}
				quality--;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// The stream may already be closed, and a second close does nothing; the bitmap is
			// recycled on every exit so its pixel memory is freed.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					//Ignored
				}
			}
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		return false;
	}
	
	/**
	 * Transcodes the source JPEG natively at the calculateQuality scale, starting at quality 100
	 * and dropping by one per pass until the output fits. Any IOException or RuntimeException,
	 * including one from the transcoder, returns false, so compressImage falls back to the bitmap
	 * path.
	 */
	private boolean compressByLibjpeg(@NonNull File sourceFile, @NonNull File outputFile, @NonNull ImageSize imageSize) {
		InputStream is = null;
		OutputStream os = null;
		try {
			int quality = calculateQuality(imageSize);
			int compressQuality = 100;
			while (!outputFile.exists() || outputFile.delete()) {
				is = new FileInputStream(sourceFile);
				os = new FileOutputStream(outputFile);
				JpegTranscoder.transcodeJpeg(is, os, 0, quality, compressQuality);
				// Both streams are closed before length() is read so the size counts every written
				// byte.
				os.close();
				is.close();
				if (outputFile.length() <= getMaxFileSize()) {
					return true;
				}
				// Keep the last result once the quality has dropped below the minimum
				if (compressQuality < getQuality()) {
					return true;
				}
				compressQuality --;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					//Ignored
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					//Ignored
				}
			}
		}
		return false;
	}
	
	private int calculateQuality(@NonNull ImageSize imageSize) {
		int quality;
		int minWH = Math.min(imageSize.getWidth(), imageSize.getHeight());
		// The result is passed to transcodeJpeg as its scale numerator: with getMaxSize() 1280 and
		// a 3000x2000 image, 1280 * 8 / 2000 = 5. Clamping to 1..8 keeps the scale positive and
		// never above full size.
		quality = (int) Math.floor(getMaxSize() * 8 / minWH);
		return (quality < 1) ? 1 : Math.min(quality, 8);
	}
	
	/**
	 * getMaxSize serves as both the target width and the target height.
	 */
	protected int calculateSampleSize(@NonNull ImageSize imageSize) {
		return calculateSampleSizeFromFile(imageSize.getWidth(), imageSize.getHeight(), getMaxSize(), getMaxSize(), getSourceFile());
	}
}
