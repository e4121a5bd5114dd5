/*
 * IOException carrying the HTTP/2 error code a stream was reset with; the message includes the
 * code's text.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        // super must run first, so the message is built before this check; a null code still
        // throws here before the object is returned.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
