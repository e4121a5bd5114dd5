/*
 * Lets several message digests read any byte range of a buffer. Offsets count from the position
 * the buffer had at construction, and getLength is the number of bytes that remained at that
 * point.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ByteBufferSource implements DigestableStream {

    private final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer.slice();
    }

    @Override
    public final long getLength() {
        return buffer.capacity();
    }

    @Override
    public final void updateDigest(MessageDigest[] digests, long offset, int length) throws IOException {
        ByteBuffer buffer;
        // Position and limit are set through Buffer to stay binary compatible with older runtimes.
        synchronized (this.buffer) {
            // The limit is set before the position, so a start past the old limit is not rejected.
            int start = (int) offset;
            ((Buffer) this.buffer).limit(start + length);
            ((Buffer) this.buffer).position(start);
            buffer = this.buffer.slice();
        }

        // update consumes the slice up to its limit, so each digest rewinds it to 0 first.
        for (MessageDigest digest : digests) {
            ((Buffer) buffer).position(0);
            digest.update(buffer);
        }
    }
}
