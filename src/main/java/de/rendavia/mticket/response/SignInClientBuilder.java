/*
 * Builds the sign-in API client. The generic options object is cast to ClientOptions, so any other
 * type throws ClassCastException. It is passed with the context, looper, settings and both
 * listeners to a new OptionsApiClient.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Looper;

final class SignInClientBuilder extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.ApiClient createClient(final Context context, final Looper looper, final u00 clientSettings, final Object o, final ResultListener resultListener, final ConnectionFailedHandler failedHandler) {
        return new OptionsApiClient(context, looper, clientSettings, (ClientOptions) o, resultListener, failedHandler);
    }
}
