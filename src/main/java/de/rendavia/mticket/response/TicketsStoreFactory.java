/*
 * Dagger factory for the ticket store. Each get() reads the context, Moshi and user-session
 * providers and passes their values to the module's provide method. The static provideTicketsStore
 * can be called directly without a factory instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the TicketsStore that TicketModule.provideTicketRepository provides; each get() asks
 * the module again.
 */
public final class TicketsStoreFactory implements Factory<TicketsStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<UserSession> userSessionProvider;

    public TicketsStoreFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<UserSession> userSessionProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public TicketsStore get() {
        // The arguments follow the module method's order: context, Moshi, then user session.
        return provideTicketsStore(contextProvider.get(), moshiProvider.get(), userSessionProvider.get());
    }

    public static TicketsStoreFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<UserSession> userSessionProvider) {
        return new TicketsStoreFactory(contextProvider, moshiProvider, userSessionProvider);
    }

    public static TicketsStore provideTicketsStore(Context context, Moshi moshi, UserSession userSession) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null store.
        return Preconditions.checkNotNullFromProvides(TicketModule.INSTANCE.provideTicketRepository(context, moshi, userSession));
    }
}
