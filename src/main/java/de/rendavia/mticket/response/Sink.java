/*
 * Declares a byte sink in okio's style: write takes byteCount bytes from a Buffer, alongside
 * flush, close and a Timeout.
 */
package de.rendavia.mticket.response;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;
    @Override
    void flush() throws IOException;
    Timeout timeout();
    void write(Buffer source, long byteCount) throws IOException;
}
