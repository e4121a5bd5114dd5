/*
 * Supplies an ActiveTripStore by taking a Context and a Moshi instance from their providers and
 * passing them to RouteSearchModule's provideActiveTripStore. create and the constructor only keep
 * the providers. get resolves both providers and builds a store on every call, and this class
 * caches nothing.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ApiFactory implements TrackableResult<ActiveTripStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public ApiFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static ApiFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new ApiFactory(contextProvider, moshiProvider);
    }

    public static ActiveTripStore provideApi(Context context, com.squareup.moshi.Moshi moshi) {
        // A null from the module is rejected by Dagger's provides check, which throws rather than
        // returning null.
        return Preconditions.checkNotNullFromProvides(RouteSearchModule.INSTANCE.provideActiveTripStore(context, moshi));
    }

    @Override
    public ActiveTripStore get() {
        return provideApi(this.contextProvider.get(), this.moshiProvider.get());
    }
}
