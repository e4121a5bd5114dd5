/*
 * Dagger factory for TicketsStore. get resolves the Context, Moshi and UserSession providers in
 * that order at call time. It passes them to TicketModule.INSTANCE.provideTicketRepository through
 * the static proxyProvideTicketRepository, which can also be called directly with ready values.
 * checkNotNullFromProvides turns a null result into a NullPointerException. The factory caches
 * nothing, and newInstance only wraps the constructor.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory11 implements Factory<TicketsStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<UserSession> configProvider;

    public ServiceFactory11(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<UserSession> configProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory11 newInstance(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<UserSession> configProvider) {
        return new ServiceFactory11(contextProvider, moshiProvider, configProvider);
    }

    public static TicketsStore proxyProvideTicketRepository(Context context, com.squareup.moshi.Moshi moshi, UserSession userSession) {
        return Preconditions.checkNotNullFromProvides(TicketModule.INSTANCE.provideTicketRepository(context, moshi, userSession));
    }

    @Override
    public TicketsStore get() {
        return proxyProvideTicketRepository(this.contextProvider.get(), this.moshiProvider.get(), this.configProvider.get());
    }
}
