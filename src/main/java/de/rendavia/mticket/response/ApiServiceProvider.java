/*
 * Dagger-style factory that builds a LocationService on each get() call by passing the Retrofit
 * instance from its provider to NetworkModule.INSTANCE.createAutoCompleteService.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ApiServiceProvider implements TrackableResult<LocationService> {
    private final Provider<Retrofit> provider;

    public ApiServiceProvider(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static ApiServiceProvider create(Provider<Retrofit> provider) {
        return new ApiServiceProvider(provider);
    }

    public static LocationService provideInstance(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module method returns null, so get() never hands
        // out null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createAutoCompleteService(retrofit));
    }

    @Override
    public LocationService get() {
        return provideInstance(this.provider.get());
    }
}
