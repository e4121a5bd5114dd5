/*
 * Dagger factory that builds a BookingRepository from a BookingService, a set of DataSource values
 * and a set of ErrorHandler values. get takes one value from each provider and hands all three to
 * provide. provide delegates to SearchRepository.instance.createBookingRepository and rejects a
 * null result through checkNotNullFromProvides.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFactory implements Factory<BookingRepository> {
    private final Provider<BookingService> apiProvider;
    private final Provider<Set<DataSource<?>>> interceptorsProvider;
    private final Provider<Set<ErrorHandler>> handlersProvider;

    public SearchFactory(Provider<BookingService> provider2, Provider<Set<DataSource<?>>> provider22, Provider<Set<ErrorHandler>> provider23) {
        this.apiProvider = provider2;
        this.interceptorsProvider = provider22;
        this.handlersProvider = provider23;
    }

    @Override
    public BookingRepository get() {
        // There is no caching here: each call asks all three providers again and calls
        // createBookingRepository again.
        return provide(this.apiProvider.get(), this.interceptorsProvider.get(), this.handlersProvider.get());
    }

    public static SearchFactory create(Provider<BookingService> provider2, Provider<Set<DataSource<?>>> provider22, Provider<Set<ErrorHandler>> provider23) {
        return new SearchFactory(provider2, provider22, provider23);
    }

    public static BookingRepository provide(BookingService bookingService, Set<DataSource<?>> set, Set<ErrorHandler> set2) {
        return Preconditions.checkNotNullFromProvides(SearchRepository.instance.createBookingRepository(bookingService, set, set2));
    }
}
