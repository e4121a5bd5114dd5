package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Builds a new TicketsStore through TicketModule on every get(). Context, moshi and session are
 * read from their providers each time, and nothing is cached.
 */
public final class ServiceFactory11 implements Factory<TicketsStore> {
    private final Provider2<Context> contextProvider;
    private final Provider2<com.squareup.moshi.k> moshiProvider;
    private final Provider2<UserSession> configProvider;

    public ServiceFactory11(Provider2<Context> contextProvider, Provider2<com.squareup.moshi.k> moshiProvider, Provider2<UserSession> configProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory11 newInstance(Provider2<Context> contextProvider, Provider2<com.squareup.moshi.k> moshiProvider, Provider2<UserSession> configProvider) {
        return new ServiceFactory11(contextProvider, moshiProvider, configProvider);
    }

    /**
     * Static entry point that does the same work without a factory instance.
     */
    public static TicketsStore proxyProvideTicketRepository(Context context, com.squareup.moshi.k moshi, UserSession userSession) {
        return Preconditions2.checkNotNullProvided(TicketModule.INSTANCE.provideTicketRepository(context, moshi, userSession));
    }

    @Override
    public TicketsStore get() {
        return proxyProvideTicketRepository(this.contextProvider.get(), this.moshiProvider.get(), this.configProvider.get());
    }
}
