/*
 * ResponseBody backed by a given BufferedSource, content type and length, each returned exactly as
 * stored.
 */
package de.rendavia.mticket.response;

import okio.BufferedSource;
import okhttp3.MediaType;

public final class StreamResponseBody extends ResponseBody {
    final BufferedSource source;
    final MediaType contentType;
    final long contentLength;

    /**
     * Package-private; ResponseBody.Companion.asResponseBody creates instances, and contentType
     * may be null when it comes from there.
     */
    StreamResponseBody(BufferedSource source, MediaType contentType, long contentLength) {
        this.source = source;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
