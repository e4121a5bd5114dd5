/*
 * Feeds a response body to its reader while writing every byte read into a cache sink. read copies
 * each chunk into the sink and emits it. At end of input it closes the cache sink, and on a read
 * failure it closes the editor instead. The closed flag makes sure only one of the two is closed.
 */
package de.rendavia.mticket.response;

import okhttp3.internal.Util;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.Source;
import okio.Buffer;
import okio.Timeout;

public final class CacheWritingSource implements Source {
    /**
     * Set once either the cache sink or the editor has been closed; later reads and close() do not
     * close them again.
     */
    private boolean closed;
    final BufferedSource val$source;
    final DataSource2 val$editor;
    final ByteSink val$cacheSink;

    CacheWritingSource(BufferedSource source, DataSource2 editor, ByteSink cacheSink) {
        this.val$source = source;
        this.val$editor = editor;
        this.val$cacheSink = cacheSink;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.val$source.read(sink, byteCount);
        } catch (IOException e) {
            // A failed read leaves the cache entry incomplete, so the editor is closed rather than
            // the cache sink.
            if (!this.closed) {
                this.closed = true;
                this.val$editor.close();
            }
            throw e;
        }
        if (bytesRead == -1) {
            if (!this.closed) {
                this.closed = true;
                this.val$cacheSink.close();
            }
            return -1;
        }
        // copy the bytes just read into the cache before handing them on
        sink.copyTo(this.val$cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
        // The new bytes sit at the end of sink, hence the offset: with 10 bytes already buffered
        // and 5 read, sink.size() is 15 and copying starts at offset 10. emit pushes them on to
        // the cache at once.
        this.val$cacheSink.emit();
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        // Util.discard drains the rest through read within 100 ms, and reaching the end closes the
        // cache sink there. If draining does not finish, the editor is closed instead. The
        // upstream source is closed in every case.
        if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.val$editor.close();
        }
        this.val$source.close();
    }

    @Override
    public Timeout timeout() {
        return this.val$source.timeout();
    }
}
