/*
 * Builds the GeocodeApi binding by passing a Retrofit instance from its provider to
 * ClientModule.INSTANCE.provideGeocodeApi. The static create and provideGeocodeApi methods let
 * callers build the factory or the API directly, while get reads the Retrofit provider again on
 * every call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class GeocodeApiFactory implements TrackableResult<GeocodeApi> {
    private final Provider<Retrofit> retrofitProvider;

    public GeocodeApiFactory(Provider<Retrofit> provider3) {
        this.retrofitProvider = provider3;
    }

    public static GeocodeApiFactory create(Provider<Retrofit> provider3) {
        return new GeocodeApiFactory(provider3);
    }

    public static GeocodeApi provideGeocodeApi(Retrofit retrofit) {
        // checkNotNullFromProvides turns a null result from the module into an immediate error.
        return Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.provideGeocodeApi(retrofit));
    }

    @Override
    public GeocodeApi get() {
        return provideGeocodeApi(this.retrofitProvider.get());
    }
}
