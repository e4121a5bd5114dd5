/*
 * Dagger-style factory for HistoryApi. get pulls a Retrofit instance from the provider on every
 * call and passes it to HistoryApiModule. checkNotNullFromProvides throws if the module returns
 * null, so get never returns null. create is only a static shorthand for the constructor.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ProvidedDependencyFactory implements TrackableResult<HistoryApi> {
    private final Provider<Retrofit> provider;

    public ProvidedDependencyFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public HistoryApi get() {
        return provide(provider.get());
    }

    public static ProvidedDependencyFactory create(Provider<Retrofit> retrofitProvider) {
        return new ProvidedDependencyFactory(retrofitProvider);
    }

    public static HistoryApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(HistoryApiModule.INSTANCE.provideHistoryApi(retrofit));
    }
}
