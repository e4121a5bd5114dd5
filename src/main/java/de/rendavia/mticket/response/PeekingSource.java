package de.rendavia.mticket.response;

import java.io.IOException;

/**
 * A source that reads ahead in an upstream buffered source without consuming its data.
 * It becomes invalid once the upstream source has been read directly.
 */
public final class PeekingSource implements lv3 {

    private final in upstream;
    private final en buffer;
    private boolean closed;
    private long bytesRead;

    // Head segment of the upstream buffer and its limit when first seen
    private uo3 segment;
    private int segmentPos;

    public PeekingSource(in upstream) {
        Intrinsics.f(upstream, "upstream");
        this.upstream = upstream;
        this.buffer = upstream.b();
        this.segment = buffer.a_5;
        this.segmentPos = segment == null ? -1 : segment.a_7;
    }

    @Override
    public long F(en sink, long byteCount) throws IOException {
        Intrinsics.f(sink, "sink");

        if (!(byteCount >= 0)) {
            throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
        } else if (!!closed) {
            throw new IllegalStateException("closed".toString());
        } else {
            if (!(segment == null || (segment == buffer.a_5 && segmentPos == buffer.a_5.a_7))) {
                throw new IllegalStateException("Peek source is invalid because upstream source was used".toString());
            } else if (byteCount == 0L) {
                return 0L;
            } else if (!upstream.c0(bytesRead + 1)) {
                return -1L; // Source is exhausted.
            } else {
                if (segment == null && buffer.a_5 != null) {
                    segment = buffer.a_5;
                    segmentPos = segment.a_7;
                }

                // Only read as much as available.
                long toCopy = Math.min(byteCount, buffer.x0() - bytesRead);

                // Only copy as much as we buffered so far.
                buffer.P(sink, bytesRead, toCopy);

                bytesRead += toCopy;
                return toCopy;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public xd4 d() {
        return upstream.d();
    }

}
