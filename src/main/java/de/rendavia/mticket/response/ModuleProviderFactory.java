/*
 * Supplies DeparturesService instances for dependency injection. Each call to get fetches a
 * Retrofit from the injected provider and passes it through the static provide method to
 * ClientModule's provideDeparturesService.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements TrackableResult<DeparturesService> {
    private final Provider<Retrofit> provider;

    public ModuleProviderFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public DeparturesService get() {
        return provide(provider.get());
    }

    public static ModuleProviderFactory create(Provider<Retrofit> provider) {
        return new ModuleProviderFactory(provider);
    }

    public static DeparturesService provide(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(ClientModule.INSTANCE.provideDeparturesService(retrofit));
    }
}
