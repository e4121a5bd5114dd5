/*
 * Wraps an okio Source and passes read, close and timeout straight to it, so subclasses can
 * override read alone to observe or change data.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import okio.Source;
import okio.Buffer;
import okio.Timeout;

public abstract class ForwardingSource implements Source {

    private final Source delegate;

    public ForwardingSource(Source delegate) {
        Intrinsics.checkParameterNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkParameterNotNull(sink, "sink");
        return delegate.read(sink, byteCount);
    }

    public final Source getDelegate() {
        return delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // Example: a subclass named Counting wrapping source d prints as "Counting(d)".
        return getClass().getSimpleName() + '(' + delegate + ')';
    }
}
