/*
 * Stateless singleton whose provider method turns a Retrofit instance into an implementation of
 * the HistoryApi interface.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import retrofit2.Retrofit;

/**
 * The module of the history service, created from the given Retrofit.
 */
@StabilityInferred(parameters = 0)
public final class HistoryApiModule {
    public static final HistoryApiModule INSTANCE = new HistoryApiModule();

    private HistoryApiModule() {
    }

    public final HistoryApi provideHistoryApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(HistoryApi.class);
        // The result of retrofit.create has no nullness information, so it is checked here and
        // fails with the call's text.
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(HistoryApi::class.java)");
        return (HistoryApi) create;
    }
}
