/*
 * Abstract HTTP response body whose subclasses supply the content type, the length and a
 * BufferedSource. byteStream and string read from that source, and string and close both close it.
 * The Companion builds StreamResponseBody instances from a source or a byte array, and create is a
 * static shortcut to it. Because string consumes and closes the source, a body can be read as a
 * string only once.
 */
package de.rendavia.mticket.response;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Body of an HTTP response, read from its {@link #source() source}.
 */
public abstract class ResponseBody implements Closeable {
    public static final Companion Companion = new Companion(null);

    /**
     * Uses the charset declared in the content type. It falls back to UTF-8 when there is no
     * content type or when the content type names no charset.
     */
    private final Charset resolveCharset() {
        MediaType mediaType = this.contentType();
        Charset charset = mediaType != null ? mediaType.charset(Charsets.UTF_8) : null;
        return charset != null ? charset : Charsets.UTF_8;
    }

    /**
     * @return the response content stream.
     */
    public final InputStream byteStream() {
        return this.source().inputStream();
    }

    public abstract MediaType contentType();

    public abstract long contentLength();

    /**
     * @return the source of the response content.
     */
    public abstract BufferedSource source();

    /**
     * Closes the source of this response body.
     */
    @Override
    public void close() {
        Util.closeQuietly(this.source());
    }

    public final String string() throws IOException {
        BufferedSource source = this.source();
        Throwable e = null;

        String t;
        try {
            BufferedSource bufferedSource = source;
            Charset charset = this.resolveCharset();

            // A byte order mark at the start of the source takes precedence over the resolved
            // charset.
            t = bufferedSource.readString(Util.readBomAsCharset(bufferedSource, charset));
        } catch (Throwable eIn) {
            e = eIn;
            throw eIn;
        } finally {
            // Closes the source whether or not reading failed. If reading failed, a failure from
            // close is attached to the read failure instead of replacing it.
            CloseableKt.closeFinally(source, e);
        }

        return t;
    }

    public static final ResponseBody create(MediaType contentType, long contentLength, BufferedSource content) {
        return Companion.fromSource(contentType, contentLength, content);
    }

    public static final class Companion {
        private Companion() {
        }

        // Uses no content type when bit 0 of mask is set.
        public static ResponseBody toResponseBody$default(Companion companion, byte[] bytes, MediaType contentType,
                int mask, Object marker) {
            return companion.toResponseBody(bytes, (mask & 1) != 0 ? null : contentType);
        }

        public final ResponseBody asResponseBody(BufferedSource $this$asResponseBody, MediaType contentType, long contentLength) {
            Intrinsics.checkNotNullParameter($this$asResponseBody, "$this$asResponseBody");
            return (ResponseBody) (new StreamResponseBody($this$asResponseBody, contentType, contentLength));
        }

        public final ResponseBody fromSource(MediaType contentType, long contentLength, BufferedSource content) {
            Intrinsics.checkNotNullParameter(content, "content");
            return this.asResponseBody(content, contentType, contentLength);
        }

        public final ResponseBody toResponseBody(byte[] $this$toResponseBody, MediaType contentType) {
            Intrinsics.checkNotNullParameter($this$toResponseBody, "$this$toResponseBody");
            // The bytes are written into a fresh Buffer and the array length becomes
            // contentLength, so a 5-byte array gives a body of length 5.
            return this.asResponseBody(new Buffer().write($this$toResponseBody), contentType, (long) $this$toResponseBody.length);
        }

        /**
         * Lets the outer class call the private constructor when it sets up Companion; the marker
         * is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
