/*
 * Abstract base for clients of the API registered under the name "SmsRetriever.API". The key,
 * builder and API descriptor are static, so every instance passes the same descriptor to the
 * superclass along with a StatusExceptionConverter. Subclasses implement startSmsRetriever.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class SmsRetrieverApiClient extends y41<nd.d.c> {

    private static final nd.g<ah5> clientKey = new nd.g<>();
    private static final nd.a<ah5, nd.d.c> clientBuilder = new hb5();
    private static final nd<nd.d.c> api = new nd<>(
            "SmsRetriever.API",
            clientBuilder,
            clientKey);

    public SmsRetrieverApiClient(@NonNull Context context) {
        super(context, api, null, new StatusExceptionConverter());
    }

    public abstract com.google.android.gms.tasks.c<Void> startSmsRetriever();
}
