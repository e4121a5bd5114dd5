/*
 * API client for connectionless use. The superclass rejects unsupported calls with the given
 * message, while enqueue and getLooper are forwarded to the wrapped ApiEndpoint.
 */
package de.rendavia.mticket.response;

import android.os.Looper;

import androidx.annotation.NonNull;

public final class ConnectionlessApiClient<O extends ApiSpec.Options> extends UnsupportedApiClient {
    private final ApiEndpoint<O> googleApi;

    public ConnectionlessApiClient(ApiEndpoint<O> api) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.googleApi = api;
    }

    @Override
    public final <A extends ApiSpec.Client, T extends com.google.android.gms.common.api.internal.b<? extends ApiResult, A>> T enqueue(@NonNull T t) {
        // The call is submitted straight to the endpoint; no connection state is checked here.
        return this.googleApi.submit(t);
    }

    @Override
    public final Looper getLooper() {
        return this.googleApi.getLooper();
    }
}
