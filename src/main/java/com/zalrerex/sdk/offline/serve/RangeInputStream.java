/*
 * Caps a file stream at a byte count: once remaining reaches zero every read returns -1, even if
 * the file holds more. Reading starts wherever the file position stands when the first read runs.
 */
package com.zalrerex.sdk.offline.serve;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A file read for length bytes from where it was skipped to.
 */
class RangeInputStream extends FileInputStream {
    private long remaining;

    RangeInputStream(ResponseHandler handler, File file, long length) throws FileNotFoundException {
        super(file);
        this.remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) return -1;
        int b = super.read();
        // Only a byte actually read is counted, so end of file leaves remaining unchanged.
        if (b >= 0) remaining--;
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) return -1;
        // Asks for no more than what is left: len 8192 with 100 remaining reads at most 100. The
        // minimum is at most len, so the cast cannot overflow.
        int n = super.read(b, off, (int) Math.min(len, remaining));
        if (n > 0) remaining -= n;
        return n;
    }

    @Override
    public int available() throws IOException {
        // Never reports more bytes than the range still holds.
        return (int) Math.min(super.available(), remaining);
    }
}
