/*
 * Holds one HTTP response: the request it answers, the protocol, status code and message, the TLS
 * handshake, headers, an optional body, the trailers source and timing. It also links to the
 * network, cache and prior responses it was derived from. Every field is fixed at construction
 * except the memoised CacheControl. Builder assembles instances and validates the required parts
 * and the shape of linked responses; newBuilder copies a response back into a Builder for changes.
 * Helpers such as header, challenges, isSuccessful and peekBody derive values from the stored
 * headers, code and body, and close hands off to the body.
 */
package de.rendavia.mticket.response;

import okio.BufferedSource;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import okhttp3.CacheControl;
import okhttp3.Challenge;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.internal.connection.Exchange;
import okio.Buffer;
import okhttp3.Protocol;

public final class HttpResponse implements Closeable {
    /**
     * Parsed lazily by cacheControl and then reused; null until the first call.
     */
    private CacheControl cacheControl;
    private final HttpResponse cacheResponse;
    private final int code;
    private final ResponseBody body;
    private final long receivedResponseAtMillis;
    private final long sentRequestAtMillis;
    private final String message;
    private final Handshake handshake;
    private final Headers headers;
    private final HttpResponse priorResponse;
    private final HttpResponse networkResponse;
    /**
     * Set from the builder's trailers call and returned unchanged by trailers().
     */
    private final Exchange trailersFn;
    private final Protocol protocol;
    private final Request request;

    /**
     * Mutable collector of response parts; most setters return the builder so calls can chain, and
     * build checks the required parts.
     */
    public static class Builder {
        private HttpResponse cacheResponse;
        private int code;
        private Headers.Builder headersBuilder;
        private Handshake handshake;
        private ResponseBody body;
        private String message;
        private HttpResponse networkResponse;
        private HttpResponse priorResponse;
        private long receivedResponseAtMillis;
        private Request request;
        private long sentRequestAtMillis;
        private Protocol protocol;
        private Exchange trailersFn;

        public Builder() {
            // -1 marks the code as unset, so build rejects a builder whose code was never given.
            this.code = -1;
            this.headersBuilder = new Headers.Builder();
        }

        /**
         * Copies every field of an existing response. Headers get a new builder seeded from the
         * response's headers, so later addHeader or setHeader calls change only the new response.
         * The body and linked responses are the same objects.
         */
        public Builder(HttpResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.code = -1;
            this.request = response.request();
            this.protocol = response.protocol();
            this.code = response.code();
            this.message = response.message();
            this.handshake = response.handshake();
            this.headersBuilder = response.headers().newBuilder();
            this.body = response.body();
            this.networkResponse = response.networkResponse();
            this.cacheResponse = response.cacheResponse();
            this.priorResponse = response.priorResponse();
            this.sentRequestAtMillis = response.sentRequestAtMillis();
            this.receivedResponseAtMillis = response.receivedResponseAtMillis();
            this.trailersFn = response.trailers();
        }

        /**
         * Appends another value and keeps any existing values for the same name.
         */
        public Builder addHeader(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            Headers.Builder builder = this.headersBuilder;
            builder.add(name, value);
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public HttpResponse build() {
            // Checks run in this order: code, then request, protocol and message. For example, a
            // fresh Builder with only a request set fails with 'code < 0: -1'. Code 0 passes, and
            // handshake, body, linked responses and trailers may stay null.
            if (this.code >= 0) {
                Request request = this.request;
                if (request == null) {
                    throw new IllegalStateException("request == null".toString());
                }
                Protocol tlsProtocol = this.protocol;
                if (tlsProtocol == null) {
                    throw new IllegalStateException("protocol == null".toString());
                }
                String str = this.message;
                if (str == null) {
                    throw new IllegalStateException("message == null".toString());
                }
                return new HttpResponse(request, tlsProtocol, str, this.code, this.handshake, this.headersBuilder.build(), this.body, this.networkResponse, this.cacheResponse, this.priorResponse, this.sentRequestAtMillis, this.receivedResponseAtMillis, this.trailersFn);
            }
            throw new IllegalStateException(("code < 0: " + this.code).toString());
        }

        /**
         * A cache response must carry no body and no linked responses of its own; passing null
         * clears it.
         */
        public Builder cacheResponse(HttpResponse response) {
            checkSupportingResponse("cacheResponse", response);
            this.cacheResponse = response;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public final int getCode() {
            return this.code;
        }

        public Builder handshake(Handshake handshake) {
            this.handshake = handshake;
            return this;
        }

        /**
         * Replaces the whole header builder and discards headers added earlier, so call it before
         * addHeader or setHeader, not after.
         */
        public Builder headers(Headers headers) {
            this.headersBuilder = headers.newBuilder();
            return this;
        }

        /**
         * Unlike the other setters this returns nothing, so it cannot sit in a call chain.
         */
        public final void trailers(Exchange deferredTrailers) {
            Intrinsics.checkNotNullParameter(deferredTrailers, "deferredTrailers");
            this.trailersFn = deferredTrailers;
        }

        public Builder message(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            return this;
        }

        public Builder networkResponse(HttpResponse networkResponse) {
            checkSupportingResponse("networkResponse", networkResponse);
            this.networkResponse = networkResponse;
            return this;
        }

        /**
         * Only the body is checked here, so a prior response may itself link further prior,
         * network or cache responses and form a chain.
         */
        public Builder priorResponse(HttpResponse priorResponse) {
            checkPriorResponse(priorResponse);
            this.priorResponse = priorResponse;
            return this;
        }

        public Builder protocol(Protocol protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            this.protocol = protocol;
            return this;
        }

        public Builder sentRequestAtMillis(long sentRequestAtMillis) {
            this.sentRequestAtMillis = sentRequestAtMillis;
            return this;
        }

        /**
         * Null passes. Otherwise the first populated field among body, networkResponse,
         * cacheResponse and priorResponse is reported; for example, a network response that has a
         * body fails with 'networkResponse.body != null'.
         */
        private final void checkSupportingResponse(String name, HttpResponse response) {
            if (response != null) {
                if (!(response.body() == null)) {
                    throw new IllegalArgumentException((name + ".body != null").toString());
                } else if (!(response.networkResponse() == null)) {
                    throw new IllegalArgumentException((name + ".networkResponse != null").toString());
                } else if (!(response.cacheResponse() == null)) {
                    throw new IllegalArgumentException((name + ".cacheResponse != null").toString());
                } else if (!(response.priorResponse() == null)) {
                    throw new IllegalArgumentException((name + ".priorResponse != null").toString());
                }
            }
        }

        public Builder request(Request request) {
            Intrinsics.checkNotNullParameter(request, "request");
            this.request = request;
            return this;
        }

        public Builder receivedResponseAtMillis(long receivedResponseAtMillis) {
            this.receivedResponseAtMillis = receivedResponseAtMillis;
            return this;
        }

        private final void checkPriorResponse(HttpResponse response) {
            if (response != null && response.body() != null) {
                throw new IllegalArgumentException("priorResponse.body != null".toString());
            }
        }

        /**
         * Replaces all existing values for the name with this single value.
         */
        public Builder setHeader(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            Headers.Builder builder = this.headersBuilder;
            builder.set(name, value);
            return this;
        }
    }

    /**
     * Only request, protocol, message and headers are null-checked; unlike Builder.build, this
     * constructor does not range-check the code.
     */
    public HttpResponse(Request request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, ResponseBody body, HttpResponse networkResponse, HttpResponse cacheResponse, HttpResponse priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.trailersFn = exchange;
    }

    /**
     * Bit value 2 in the mask means the fallback was not supplied, so null is used in its place;
     * the last parameter is unused.
     */
    public static String headerWithDefault$default(HttpResponse httpResponse, String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        return httpResponse.header(str, str2);
    }

    public final ResponseBody body() {
        return this.body;
    }

    /**
     * The first call parses the headers and stores the result, and later calls return the stored
     * object.
     */
    public final CacheControl cacheControl() {
        CacheControl cacheControl = this.cacheControl;
        if (cacheControl != null) {
            return cacheControl;
        }
        CacheControl parse = CacheControl.Companion.parse(this.headers);
        this.cacheControl = parse;
        return parse;
    }

    public final HttpResponse cacheResponse() {
        return this.cacheResponse;
    }

    /**
     * Picks the header that carries authentication challenges from the status. 401 reads
     * WWW-Authenticate and 407 reads Proxy-Authenticate. Any other code, such as 200 or 403,
     * yields an empty list without reading the headers.
     */
    public final List<Challenge> challenges() {
        String str;
        int i = this.code;
        if (i == 401) {
            str = "WWW-Authenticate";
        } else if (i != 407) {
            return CollectionUtils.emptyMutableList();
        } else {
            str = "Proxy-Authenticate";
        }
        return okhttp3.internal.http.HttpHeaders.parseChallenges(this.headers, str);
    }

    public final int code() {
        return this.code;
    }

    public final Handshake handshake() {
        return this.handshake;
    }

    /**
     * Returns the value Headers.get finds for the name, or the given fallback when the name is
     * absent; the fallback may be null.
     */
    public final String header(String name, String str) {
        Intrinsics.checkNotNullParameter(name, "name");
        String str2 = this.headers.get(name);
        return str2 == null ? str : str2;
    }

    public final Headers headers() {
        return this.headers;
    }

    /**
     * True for 200 through 299 inclusive, so 204 counts as successful while 199 and 300 do not.
     */
    public final boolean isSuccessful() {
        int i = this.code;
        return 200 <= i && i < 300;
    }

    public final String message() {
        return this.message;
    }

    public final HttpResponse networkResponse() {
        return this.networkResponse;
    }

    public final Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Reads up to j bytes from a peek of the body's source, so the original body stays unread and
     * can still be consumed in full. The body must be non-null. Example: j = 1024 on a 300-byte
     * body requests 1024 bytes, finds 300 buffered, and returns a 300-byte body with the same
     * content type.
     */
    public final ResponseBody peekBody(long j) throws IOException {
        ResponseBody responseBody = this.body;
        Intrinsics.checkNotNull(responseBody);
        BufferedSource peek = responseBody.source().peek();
        Buffer byteBuffer2 = new Buffer();
        peek.request(j);
        // Caps the copy at what the peek actually buffered, because the request can stop short at
        // the end of the stream.
        byteBuffer2.write(peek, Math.min(j, peek.getBuffer().size()));
        return ResponseBody.Companion.asResponseBody(byteBuffer2, this.body.contentType(), byteBuffer2.size());
    }

    public final HttpResponse priorResponse() {
        return this.priorResponse;
    }

    public final Protocol protocol() {
        return this.protocol;
    }

    public final long receivedResponseAtMillis() {
        return this.receivedResponseAtMillis;
    }

    public final Request request() {
        return this.request;
    }

    public final long sentRequestAtMillis() {
        return this.sentRequestAtMillis;
    }

    public final Exchange trailers() {
        return this.trailersFn;
    }

    @Override
    public String toString() {
        // Includes only protocol, code, message and URL; headers and body are left out.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url() + '}';
    }

    @Override
    public void close() {
        // Closing is allowed only when there is a body; a response built without one throws
        // IllegalStateException here.
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            responseBody.close();
            return;
        }
        throw new IllegalStateException("response is not eligible for a body and must not be closed".toString());
    }
}
