/*
 * Static entry points that build a TaskRequester for a context. The one-argument form passes
 * ClientOptions.DEFAULT, and both return a new ClientTelemetryClient on each call.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class ClientFactory2 {
    @RecentlyNonNull
    public static TaskRequester createClient(@RecentlyNonNull Context context) {
        return createClientWithOptions(context, ClientOptions.DEFAULT);
    }

    @RecentlyNonNull
    public static TaskRequester createClientWithOptions(@RecentlyNonNull Context context, @RecentlyNonNull ClientOptions options) {
        return new ClientTelemetryClient(context, options);
    }
}
