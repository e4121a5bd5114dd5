/*
 * Wraps another InputStream in a reusable object taken from a static pool, so callers follow the
 * order obtain, read, recycle. Failures in read and skip are caught and stored instead of thrown:
 * reads report -1 and skip reports 0. A caller must therefore check getReadException to tell a
 * failure from a real end of stream. The other methods delegate straight to the wrapped stream and
 * let its exceptions through.
 */
package de.rendavia.mticket.response;

import com.bumptech.glide.util.Util;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    /**
     * Shared across threads; every access synchronizes on the queue itself.
     */
    private static final Queue<PooledInputStream> POOL = Util.createQueue(0);
    private IOException readException;
    private InputStream stream;

    PooledInputStream() {
    }

    public static PooledInputStream obtain(InputStream stream) {
        PooledInputStream poll;
        Queue<PooledInputStream> queue = POOL;
        synchronized (queue) {
            poll = queue.poll();
        }
        // An empty pool falls back to a new wrapper.
        if (poll == null) {
            poll = new PooledInputStream();
        }
        poll.setStream(stream);
        return poll;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Closes only the wrapped stream; the wrapper returns to the pool through recycle, which
        // is a separate call.
        this.stream.close();
    }

    public IOException getReadException() {
        return this.readException;
    }

    /**
     * Both fields are cleared before pooling, so a reused wrapper starts without a stale
     * exception; the wrapper must not be used again until obtain hands it out with a new stream,
     * because every method dereferences stream.
     */
    public void recycle() {
        this.readException = null;
        this.stream = null;
        Queue<PooledInputStream> queue = POOL;
        synchronized (queue) {
            queue.offer(this);
        }
    }

    void setStream(InputStream stream) {
        this.stream = stream;
    }

    @Override // java.io.InputStream
    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            // A later successful read leaves the stored exception in place; only recycle clears
            // it.
            this.readException = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.readException = e;
            return 0L;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.readException = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.readException = e;
            return -1;
        }
    }
}
