/*
 * Answers an HTTP request from a cache, from the network, or from both. It looks up a stored
 * candidate and lets CacheStrategy decide whether a network request, a cached response or both may
 * be used, then returns a synthetic 504, the cached copy, a cached copy refreshed by a 304, or the
 * network response. A cacheable network response is written to the cache while the caller reads
 * its body, through cacheWritingBody and CacheWritingSource; a request whose method invalidates
 * the cache removes the stored entry instead. The nested CacheHeaders merges cached and network
 * headers and strips bodies from the responses attached as cache and network responses.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.EventListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Protocol;

public final class CacheInterceptor implements Interceptor {
    /**
     * May be null: then nothing is looked up, tracked, stored or removed, and the listener gets no
     * cacheMiss callback.
     */
    private final HttpCache cache;

    public CacheInterceptor(HttpCache cache) {
        this.cache = cache;
    }

    @Override
    public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        HttpCall call = chain.call();
        HttpCache cache2 = this.cache;
        // The stored candidate for this request, or null when there is no cache or no entry; the
        // strategy below may still reject it.
        HttpResponse cacheCandidate = cache2 != null ? cache2.get(chain.request()) : null;
        long now = System.currentTimeMillis();
        // A null request from the strategy means the network must not be used, and a null response
        // means the candidate cannot be served.
        CacheStrategy strategy = new CacheStrategy.CacheStrategyFactory(now, chain.request(), cacheCandidate).compute();
        Request networkRequest = strategy.getRequest();
        HttpResponse cacheResponse = strategy.getResponse();
        HttpCache cache3 = this.cache;
        if (cache3 != null) {
            cache3.trackResponse(strategy);
        }
        // Only a RealHttpCall exposes an event listener; any other call falls back to
        // EventListener.NONE, so the callbacks below need no null checks.
        RealHttpCall realCall = (RealHttpCall) (!(call instanceof RealHttpCall) ? null : call);
        EventListener listener = realCall != null ? realCall.getEventListener() : null;
        if (listener == null) {
            listener = EventListener.NONE;
        }
        // A candidate the strategy rejected is never returned, so its body is closed here rather
        // than left open.
        if (cacheCandidate != null && cacheResponse == null) {
            ResponseBody cacheBody = cacheCandidate.getBody();
            if (cacheBody != null) {
                HttpUtil.closeQuietly(cacheBody);
            }
        }
        // Neither the network nor the cache may answer (the only-if-cached case), so a 504 with an
        // empty body is built, with receivedResponseAtMillis set to -1 because nothing was
        // received.
        if (networkRequest == null && cacheResponse == null) {
            HttpResponse build = new HttpResponse.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(504).message("Unsatisfiable Request (only-if-cached)").body(HttpUtil.EMPTY_RESPONSE).receivedResponseAtMillis(-1L).sentRequestAtMillis(System.currentTimeMillis()).build();
            listener.satisfactionFailure(call, build);
            return build;
        } else if (networkRequest == null) {
            Intrinsics.checkNotNull(cacheResponse);
            // Pure cache hit: the cached response is returned with a body-less copy of itself
            // attached as its cache response.
            HttpResponse build2 = cacheResponse.newBuilder().cacheResponse(CacheHeaders.stripResponseBody(headers, cacheResponse)).build();
            listener.cacheHit(call, build2);
            return build2;
        } else {
            if (cacheResponse != null) {
                listener.cacheConditionalHit(call, cacheResponse);
            } else if (this.cache != null) {
                listener.cacheMiss(call);
            }
            HttpResponse networkResponse;
            // If the network call throws, the candidate's body is closed before the exception is
            // rethrown.
            try {
                networkResponse = chain.proceed(networkRequest);
            } catch (Throwable e) {
                if (cacheCandidate != null) {
                    ResponseBody body4 = cacheCandidate.getBody();
                    if (body4 != null) {
                        HttpUtil.closeQuietly(body4);
                    }
                }
                throw e;
            }
            if (networkResponse == null && cacheCandidate != null) {
                ResponseBody body = cacheCandidate.getBody();
                if (body != null) {
                    HttpUtil.closeQuietly(body);
                }
            }
            // Conditional request: a 304 means the cached copy is still valid, while any other
            // status replaces it, so the cached body is closed and the network response is used.
            if (cacheResponse != null) {
                if (networkResponse != null && networkResponse.getCode() == 304) {
                    // Headers are merged by CacheHeaders.combine, and both timestamps come from
                    // the 304 exchange, so the entry's age counts from this revalidation.
                    HttpResponse response = cacheResponse.newBuilder().headers(CacheHeaders.combine(headers, cacheResponse.getHeaders(), networkResponse.getHeaders())).sentRequestAtMillis(networkResponse.getSentRequestAtMillis()).receivedResponseAtMillis(networkResponse.getReceivedResponseAtMillis()).cacheResponse(CacheHeaders.stripResponseBody(headers, cacheResponse)).networkResponse(CacheHeaders.stripResponseBody(headers, networkResponse)).build();
                    ResponseBody body2 = networkResponse.getBody();
                    Intrinsics.checkNotNull(body2);
                    // The 304's own body is closed because the caller reads the cached body
                    // instead.
                    body2.close();
                    HttpCache cache4 = this.cache;
                    Intrinsics.checkNotNull(cache4);
                    // A 304 is only handled when a cached response exists, so the cache is present
                    // here; the hit is counted, then the stored entry is updated with the merged
                    // response.
                    cache4.trackConditionalCacheHit();
                    this.cache.update(cacheResponse, response);
                    listener.cacheHit(call, response);
                    return response;
                }
                ResponseBody body3 = cacheResponse.getBody();
                if (body3 != null) {
                    HttpUtil.closeQuietly(body3);
                }
            }
            Intrinsics.checkNotNull(networkResponse);
            // The cached response (possibly null) and the network response are attached without
            // bodies, so only the returned response carries a readable body.
            HttpResponse response2 = networkResponse.newBuilder().cacheResponse(CacheHeaders.stripResponseBody(headers, cacheResponse)).networkResponse(CacheHeaders.stripResponseBody(headers, networkResponse)).build();
            if (this.cache != null) {
                // Only responses that promise a body and pass isCacheable are stored; cache.put
                // may return null, and cacheWritingBody then hands the response back unchanged.
                if (HttpHeaders.promisesBody(response2) && CacheStrategy.CachePolicy.isCacheable(response2, networkRequest)) {
                    HttpResponse response3 = cacheWritingBody(this.cache.put(response2), response2);
                    if (cacheResponse != null) {
                        listener.cacheMiss(call);
                    }
                    return response3;
                } else if (HttpMethod.INSTANCE.invalidatesCache(networkRequest.method())) {
                    try {
                        this.cache.remove(networkRequest);
                    } catch (IOException ignored) {
                    }
                }
            }
            return response2;
        }
    }

    /**
     * Wraps the response body so that each read also copies the bytes into the cache entry opened
     * from cacheRequest, keeping the Content-Type and content length of the original body.
     */
    private final HttpResponse cacheWritingBody(DataSource2 cacheRequest, HttpResponse response) throws IOException {
        if (cacheRequest == null) {
            return response;
        }
        Sink body = cacheRequest.open();
        ResponseBody responseBody = response.getBody();
        Intrinsics.checkNotNull(responseBody);
        BufferedSource source = responseBody.source();
        final ByteSink cacheSink = SinkSourceFactory.bufferSink(body);
        return response.newBuilder().body(new RealResponseBody(HttpResponse.header$default(response, "Content-Type", null, 2, null), response.getBody().contentLength(), SinkSourceFactory.bufferSource(new CacheWritingSource(source, cacheRequest, cacheSink)))).build();
    }

    /**
     * Shared receiver for the static CacheHeaders helpers called above.
     */
    public static final CacheHeaders headers = new CacheHeaders(null);

    public static final class CacheHeaders {
        private CacheHeaders() {
        }

        public static final Headers combine(CacheHeaders $receiver, Headers cachedHeaders, Headers networkHeaders) {
            return $receiver.combineHeaders(cachedHeaders, networkHeaders);
        }

        public static final HttpResponse stripResponseBody(CacheHeaders $receiver, HttpResponse response) {
            return $receiver.stripBody(response);
        }

        /**
         * Builds the headers for a 304 refresh. Cached headers come first and network headers are
         * then added after them. For example, with cached "ETag: a, Content-Type: text/html" and
         * network "ETag: b, Content-Type: text/plain", the result is "Content-Type: text/html,
         * ETag: b".
         */
        private final Headers combineHeaders(Headers cachedHeaders, Headers networkHeaders) {
            Headers.Builder result = new Headers.Builder();
            int cachedCount = cachedHeaders.size();
            for (int index = 0; index < cachedCount; index++) {
                String name = cachedHeaders.name(index);
                String value = cachedHeaders.value(index);
                // A cached Warning whose value starts with "1" is dropped. Any other cached header
                // is kept if it is a content header, a hop-by-hop header, or absent from the
                // network headers.
                if ((!StringsKt.equals("Warning", name, true) || !StringsKt.startsWith(value, "1", false)) && (isContentHeader(name) || !isEndToEndHeader(name) || networkHeaders.get(name) == null)) {
                    result.addLenient(name, value);
                }
            }
            int networkCount = networkHeaders.size();
            for (int index = 0; index < networkCount; index++) {
                String name2 = networkHeaders.name(index);
                // Network headers are added only when they are end-to-end and not content headers,
                // so the cached body's length, encoding and type stay in force.
                if (!isContentHeader(name2) && isEndToEndHeader(name2)) {
                    result.addLenient(name2, networkHeaders.value(index));
                }
            }
            return result.build();
        }

        private final boolean isContentHeader(String fieldName) {
            // Name matching is case-insensitive, as in the other checks here.
            return StringsKt.equals("Content-Length", fieldName, true) || StringsKt.equals("Content-Encoding", fieldName, true) || StringsKt.equals("Content-Type", fieldName, true);
        }

        private final boolean isEndToEndHeader(String fieldName) {
            // The eight names listed here count as hop-by-hop; every other name counts as
            // end-to-end.
            return !StringsKt.equals("Connection", fieldName, true) && !StringsKt.equals("Keep-Alive", fieldName, true) && !StringsKt.equals("Proxy-Authenticate", fieldName, true) && !StringsKt.equals("Proxy-Authorization", fieldName, true) && !StringsKt.equals("TE", fieldName, true) && !StringsKt.equals("Trailers", fieldName, true) && !StringsKt.equals("Transfer-Encoding", fieldName, true) && !StringsKt.equals("Upgrade", fieldName, true);
        }

        private final HttpResponse stripBody(HttpResponse response) {
            // A null response gives null, and a response without a body is returned as is, so no
            // copy is built.
            if ((response != null ? response.getBody() : null) != null) {
                return response.newBuilder().body(null).build();
            }
            return response;
        }

        public CacheHeaders(DefaultConstructorMarker marker) {
            this();
        }
    }
}
