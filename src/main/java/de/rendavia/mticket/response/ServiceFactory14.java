/*
 * A Dagger-style factory for SharingApi. Each call to get pulls a Retrofit from the injected
 * provider and passes it to provide, which asks OnDemandModule for the service.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ServiceFactory14 implements TrackableResult<SharingApi> {
    private final Provider<Retrofit> provider;

    public ServiceFactory14(Provider<Retrofit> retrofitProvider) {
        this.provider = retrofitProvider;
    }

    public static ServiceFactory14 create(Provider<Retrofit> retrofitProvider) {
        return new ServiceFactory14(retrofitProvider);
    }

    public static SharingApi provide(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module returns null, so neither provide nor get
        // yields null.
        return Preconditions.checkNotNullFromProvides(OnDemandModule.INSTANCE.provideOnDemandService(retrofit));
    }

    @Override
    public SharingApi get() {
        return provide(this.provider.get());
    }
}
