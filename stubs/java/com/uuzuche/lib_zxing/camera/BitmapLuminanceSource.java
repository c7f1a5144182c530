// Stand-in for the QR code library lib_zxing (com.uuzuche.lib_zxing), which no registry serves: only what
// the app calls, written from its callers, on the served ZXing core.
package com.uuzuche.lib_zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/** A bitmap's pixels as the grey levels ZXing decodes. */
public class BitmapLuminanceSource extends LuminanceSource {
    private final byte[] bitmapPixels;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
        bitmapPixels = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int r = (data[i] >> 16) & 0xff;
            int g = (data[i] >> 8) & 0xff;
            int b = data[i] & 0xff;
            bitmapPixels[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getMatrix() {
        return bitmapPixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (row == null || row.length < getWidth()) {
            row = new byte[getWidth()];
        }
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
