/*
 * Sends telemetry records through a Google Play services API client. The static block builds the
 * Api descriptor from a client builder and key, and each instance binds to that descriptor.
 * enqueue wraps the data in a TelemetryLogCall, tags the call with the CLIENT_TELEMETRY feature
 * and submits it as a write task.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.Api;

public final class ClientTelemetryClient extends ApiClient<ClientOptions> implements TaskRequester {
    private static final Api<ClientOptions> API;
    private static final Api.AbstractClientBuilder<TelemetryServiceClient, ClientOptions> CLIENT_BUILDER;
    public static final int API_VERSION = 0;
    private static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY = new Api.ClientKey<>();

    public ClientTelemetryClient(Context context, ClientOptions clientOptions) {
        super(context, API, clientOptions, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final Task<Void> enqueue(ItemListResponse telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(ClientTelemetryFeatures.clientTelemetryFeature);
        // Missing features are not resolved automatically, so the returned task reports the
        // failure instead.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryLogCall(telemetryData));
        return doWrite(builder.build());
    }

    static {
        // CLIENT_KEY is already set by its field initializer because static initializers run in
        // source order, so the Api below gets a non-null key.
        CLIENT_BUILDER = new SignInClientBuilder();
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }
}
