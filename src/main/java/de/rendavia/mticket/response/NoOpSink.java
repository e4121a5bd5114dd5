package de.rendavia.mticket.response;

import java.io.EOFException;

/**
 * Discards everything written. close and flush do nothing, and there is no timeout.
 */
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
    public SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public void write(ByteBuffer2 source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Consumes byteCount bytes from source so the writer's buffer is drained as if they were
        // written.
        source.skip(byteCount);
    }
}
