/*
 * Immutable width and height pair compared by value, so two instances with the same dimensions are
 * interchangeable as map keys; toString prints a size as 640x480.
 */
package com.app.core.utils.image;

/**
 用于描述图片的尺寸
 */
public final class ImageSize {
	private final int width;
	private final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		if (this == o) return true;
		if (o instanceof ImageSize) {
			ImageSize diceSize = (ImageSize) o;
			return width == diceSize.width && height == diceSize.height;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Rotating width by 16 bits before the XOR keeps swapped sizes apart, so 100x200 and
		// 200x100 hash differently.
		return height ^ ((width << 16) | (width >>> 16));
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
