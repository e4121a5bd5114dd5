package de.rendavia.mticket.response;

import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Factory that builds the PaymentsService from a Retrofit instance supplied lazily by its provider
 * on each get call.
 */
public final class TicketResponseProvider implements TrackableResult<PaymentsService> {
    private final Provider<Retrofit> retrofitProvider;

    public TicketResponseProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static TicketResponseProvider create(Provider<Retrofit> retrofitProvider) {
        return new TicketResponseProvider(retrofitProvider);
    }

    public static PaymentsService provideResponse(Retrofit retrofit) {
        // A null result from the module fails here rather than being passed on to callers.
        return Preconditions.checkNotNullFromProvides(FirstDependencyModule.INSTANCE.provide(retrofit));
    }

    @Override
    public PaymentsService get() {
        return provideResponse(retrofitProvider.get());
    }
}
