package de.rendavia.mticket.response;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link Closeable} source from which a stream can be opened with a known total length.
 */
public abstract class SizedInputSource implements Closeable {

    /** Get the total length of the source */
    public abstract long length();

    /** Open an {@link InputStream} for the given range */
    protected abstract InputStream openRange(long start, long end) throws IOException;

    /** Open an {@link InputStream} for the complete source, from 0 to {@link #length()} */
    public final synchronized InputStream openStream() throws IOException {
        // Synchronized so length() and the range it opens come from one consistent state.
        return openRange(0L, length());
    }

}
