package de.rendavia.mticket.response;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements TrackableResult<TransitApi3> {
    private final Provider3<Retrofit> provider;

    public ModuleProviderFactory(Provider3<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public TransitApi3 get() {
        // Resolves Retrofit on each call and builds the service from it.
        return provide(provider.get());
    }

    public static ModuleProviderFactory create(Provider3<Retrofit> provider) {
        return new ModuleProviderFactory(provider);
    }

    public static TransitApi3 provide(Retrofit retrofit) {
        // Checks that ClientModule returned a service before handing it out.
        return Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.provideDeparturesService(retrofit));
    }
}
