/*
 * Wraps an input stream to count the bytes passing through it and fail with an IOException if the
 * stream ends before the expected length is reached. Every read path goes through checkCount, and
 * available reports at least the number of bytes still expected.
 */
package de.rendavia.mticket.response;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.Resource;

/**
 * Resource wrapper that throws if the underlying stream ends before expectedLength bytes were read.
 */
public final class LengthCheckingInputStream extends FilterInputStream {
    private int bytesRead;
    private final long expectedLength;

    LengthCheckingInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    // Counts read bytes and fails on end of stream if fewer than expected were read
    private int checkCount(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
        } else {
            // Example: with 100 expected, reading 60 and then reaching end of stream leaves 40
            // remaining and throws an error reporting 60; reading more than expected never throws.
            long remaining = this.expectedLength - this.bytesRead;
            if (remaining > 0) {
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
            }
        }
        return count;
    }

    public static InputStream wrap(InputStream inputStream, long expectedLength) {
        return new LengthCheckingInputStream(inputStream, expectedLength);
    }

    @Override
    public synchronized int available() throws IOException {
        // Example: with 100 expected, 30 read and 10 buffered, this returns 70, so the value can
        // exceed what the underlying stream has ready.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        return checkCount(super.read());
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Routes through the three-argument read so the bytes are counted exactly once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        return checkCount(super.read(buffer, offset, length));
    }
}
