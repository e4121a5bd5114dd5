package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.io.OutputStream;

/**
 * An OutputStream that discards all data written to it, it just counts bytes and can return the
 * count.
 */
final class ByteCountingOutputStream extends OutputStream {

    /**
     * The count is not synchronized, so one stream should be written from one thread.
     */
    private long byteCount = 0;

    @Override
    public final void write(byte[] buf) {
        byteCount += buf.length;
    }

    @Override
    public final void write(@NonNull byte[] buf, int offset, int len) {
        // The same bounds rules as OutputStream; the offset + len < 0 test catches int overflow,
        // for example offset 10 and len Integer.MAX_VALUE.
        if (offset < 0 || offset > buf.length || len < 0 || offset + len > buf.length ||
                offset + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        byteCount += len;
    }

    final long getByteCount() {
        return byteCount;
    }

    @Override
    public final void write(int b) {
        byteCount++;
    }

}
