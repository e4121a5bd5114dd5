/*
 * Defines callbacks for request headers, headers, body data and stream resets on HTTP/2 streams,
 * each keyed by stream id. The shared NO_OP listener is created once by createNoOp, which
 * instantiates the private listener class nested inside the companion.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Listener for HTTP/2 stream events. {@link #NO_OP} accepts every stream and discards its data.
 */
public interface Http2Listener {

    /**
     * Initialized once when the interface is loaded, so every user of NO_OP gets the same
     * instance, which has no fields.
     */
    Http2Listener NO_OP = createNoOp();

    boolean onRequestHeaders(int streamId, List<Http2Header> requestHeaders);

    boolean onHeaders(int streamId, List<Http2Header> headers, boolean inFinished);

    /**
     * The no-op listener consumes exactly length bytes from the source before returning.
     */
    boolean onData(int streamId, ByteSource source, int length, boolean inFinished) throws IOException;

    void onRstStream(int streamId, Http2ErrorCode errorCode);

    final class Http2ListenerCompanion {

        private Http2ListenerCompanion() {}

        public Http2ListenerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true from all three boolean callbacks, and its onRstStream ignores the reset.
         */
        private static final class NoOpHttp2Listener implements Http2Listener {

            public NoOpHttp2Listener() {
            }

            @Override
            public boolean onRequestHeaders(int streamId, List<Http2Header> requestHeaders) {
                return true;
            }

            @Override
            public boolean onHeaders(int streamId, List<Http2Header> headers, boolean inFinished) {
                return true;
            }

            @Override
            public boolean onData(int streamId, ByteSource subject, int length, boolean inFinished) throws IOException {
                // discard the body
                subject.skip(length);
                return true;
            }

            @Override
            public void onRstStream(int streamId, Http2ErrorCode errorCode) {
            }

        }

    }

    static Http2Listener createNoOp() {
        new Http2ListenerCompanion(null);
        return new Http2ListenerCompanion.NoOpHttp2Listener();
    }
}
