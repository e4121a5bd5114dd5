/*
 * Adapts an OutputStream to the Sink interface. write drains bytes from the head of an okio
 * Buffer, one segment at a time, into the stream, checking the timeout before each copy. flush and
 * close pass straight through to the stream.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.io.OutputStream;
import okio.Buffer;
import okio.Segment;
import okio.Timeout;

final class OutputStreamSink implements Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");

        BufferUtils.checkOffsetAndCount(source.size(), 0L, byteCount);

        long count = byteCount;
        while (count > 0L) {
            // Checked once per chunk, so a long write can stop between segments after the deadline
            // passes.
            this.timeout.throwIfReached();

            Segment head = source.head;
            Intrinsics.checkNotNull(head);

            // Copies at most the bytes left in the head segment; for example, asking for 10000
            // with 8192 readable copies 8192 and loops again for the remaining 1808.
            int toCopy = (int) Math.min(count, (long) (head.limit - head.pos));
            this.out.write(head.data, head.pos, toCopy);

            head.pos += toCopy;
            long bytesWritten = toCopy;
            count -= bytesWritten;
            // The size drops only after the stream accepts the bytes, so if write throws, the
            // unsent chunk stays in the buffer.
            source.setSize$okio(source.size() - bytesWritten);

            // Fully consumed segment: unlink it and return it to the pool
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
        }
    }

    @Override
    public String toString() {
        return "sink(" + this.out + ")";
    }
}
