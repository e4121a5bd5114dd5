/*
 * Dagger factory for Repository. get pulls a Navigator and a BookingStore from its two providers,
 * in that order, and passes them to provide, which delegates to
 * TicketRepositoryImpl.provideRepository. create and the constructor only store the providers, so
 * nothing is resolved before get runs.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResponseFactory2 implements Factory<Repository> {
    private final Provider<Navigator> firstProvider;
    private final Provider<BookingStore> secondProvider;

    public ResponseFactory2(Provider<Navigator> provider2, Provider<BookingStore> provider22) {
        this.firstProvider = provider2;
        this.secondProvider = provider22;
    }

    public static ResponseFactory2 create(Provider<Navigator> provider2, Provider<BookingStore> provider22) {
        return new ResponseFactory2(provider2, provider22);
    }

    /**
     * The result goes through Preconditions.checkNotNullFromProvides before it is returned, so callers receive it only
     * after that check.
     */
    public static Repository provide(Navigator navigator, BookingStore bookingStore) {
        return Preconditions.checkNotNullFromProvides(TicketRepositoryImpl.INSTANCE.provideRepository(navigator, bookingStore));
    }

    @Override // de.rendavia.mticket.response.Factory
    public Repository get() {
        // Both providers are asked on every call, and this factory caches nothing.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
