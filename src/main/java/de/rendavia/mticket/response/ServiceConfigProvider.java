/*
 * Provider for a NotificationsService. Each get takes a Retrofit from the injected Provider and
 * passes it to NavigationModule3.provideRetrofitClient. checkNotNullFromProvides throws if that
 * returns null. Nothing is cached here, so each get asks the module again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ServiceConfigProvider implements TrackableResult<NotificationsService> {
    private final Provider<Retrofit> source;

    public ServiceConfigProvider(Provider<Retrofit> source) {
        this.source = source;
    }

    public static ServiceConfigProvider create(Provider<Retrofit> provider) {
        return new ServiceConfigProvider(provider);
    }

    public static NotificationsService provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NavigationModule3.INSTANCE.provideRetrofitClient(retrofit));
    }

    @Override
    public NotificationsService get() {
        return provide(this.source.get());
    }
}
