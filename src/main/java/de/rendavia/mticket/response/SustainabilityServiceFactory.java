package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Builds a SustainabilityService on each get() from the client that the Retrofit provider supplies.
 */
public final class SustainabilityServiceFactory implements TrackableResult<SustainabilityService> {
    private final Provider<Retrofit> clientProvider;

    public SustainabilityServiceFactory(Provider<Retrofit> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static SustainabilityServiceFactory create(Provider<Retrofit> clientProvider) {
        return new SustainabilityServiceFactory(clientProvider);
    }

    /**
     * Static form taking the client directly; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static SustainabilityService provideConfig(Retrofit client) {
        return (Preconditions.checkNotNullFromProvides(SustainabilityApiFactory.INSTANCE.createSustainabilityService(client)));
    }

    @Override
    public SustainabilityService get() {
        return provideConfig(this.clientProvider.get());
    }
}
