/*
 * Compresses an image by re-encoding a decoded bitmap only, with no native JPEG transcoding
 * attempt; any old output file is deleted and its parent directory created first, and failing
 * either step returns false.
 */
package com.app.core.utils.image;

import java.io.File;

public class SimpleImageCompressor extends TranscodingImageCompressor {
	public SimpleImageCompressor(File sourceFile) {
		super(sourceFile);
	}

	@Override
	protected boolean compressImage(File sourceFile, File outputFile, ImageSize imageSize) {
    	String date1 ="compressImage starttime"+System.currentTimeMillis();
		if (outputFile.exists() && !outputFile.delete()) {
			return false;
		}
		if (!outputFile.getParentFile().exists() && !outputFile.getParentFile().mkdirs()) {
			return false;
		}

		boolean success = compressByBitmap(sourceFile, outputFile, imageSize);
		String date4 = "compressImage stop"+System.currentTimeMillis();
		return success;
	}
}
