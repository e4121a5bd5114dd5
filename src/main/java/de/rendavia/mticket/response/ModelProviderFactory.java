/*
 * Dagger-style factory for the transit vehicle API. get takes a Retrofit from the provider and
 * builds the service through ClientModule, failing if the module returns null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ModelProviderFactory implements TrackableResult<TransitVehicleApi> {
    private final Provider<Retrofit> provider;

    public ModelProviderFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public TransitVehicleApi get() {
        // A Retrofit instance is requested from the provider on each call, and provideModel builds
        // a new service from it.
        return provideModel(provider.get());
    }

    public static ModelProviderFactory create(Provider<Retrofit> provider) {
        return new ModelProviderFactory(provider);
    }

    public static TransitVehicleApi provideModel(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null service.
        return Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.provideVehiclesService(retrofit));
    }
}
