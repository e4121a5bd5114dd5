/*
 * Creates TicketsApi instances for dependency injection. On every get it pulls a Retrofit from its
 * provider and passes it through provideTicketsApi to TicketModule. A null from the module ends in
 * NullPointerException rather than an injected null.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for the TicketsApi that TicketModule.provideTicketService provides; each get() asks the
 * module again.
 */
public final class TicketsApiFactory2 implements Factory<TicketsApi> {
    private final Provider<Retrofit> retrofitProvider;

    public TicketsApiFactory2(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TicketsApi get() {
        return provideTicketsApi(retrofitProvider.get());
    }

    public static TicketsApiFactory2 create(Provider<Retrofit> retrofitProvider) {
        return new TicketsApiFactory2(retrofitProvider);
    }

    /**
     * Callable without a factory; the Retrofit passed in goes straight to the module.
     */
    public static TicketsApi provideTicketsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(TicketModule.INSTANCE.provideTicketService(retrofit));
    }
}
