/*
 * Acts as a sink that discards every write.
 */
package de.rendavia.mticket.response;

import java.io.EOFException;
import okio.Buffer;
import okio.Timeout;

final class NoOpSink implements Sink {
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    public NoOpSink() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Skipping consumes the bytes, so the source buffer empties as a real write would; asking
        // for more bytes than are buffered throws EOFException.
        source.skip(byteCount);
    }
}
