package de.rendavia.mticket.response;

import java.util.Set;

/**
 * Each get() reads all three providers and builds a new repository; nothing is cached here.
 */
public final class SearchFactory implements Factory<BookingRepository> {
    private final Provider2<BookingService> apiProvider;
    private final Provider2<Set<DataSource<?>>> interceptorsProvider;
    private final Provider2<Set<ErrorHandler>> handlersProvider;

    public SearchFactory(Provider2<BookingService> provider2, Provider2<Set<DataSource<?>>> provider22, Provider2<Set<ErrorHandler>> provider23) {
        this.apiProvider = provider2;
        this.interceptorsProvider = provider22;
        this.handlersProvider = provider23;
    }

    @Override
    public BookingRepository get() {
        // Providers are read in the order api, interceptors, handlers, which is the order of
        // provide's parameters.
        return provide(this.apiProvider.get(), this.interceptorsProvider.get(), this.handlersProvider.get());
    }

    public static SearchFactory create(Provider2<BookingService> provider2, Provider2<Set<DataSource<?>>> provider22, Provider2<Set<ErrorHandler>> provider23) {
        return new SearchFactory(provider2, provider22, provider23);
    }

    public static BookingRepository provide(BookingService bookingService, Set<DataSource<?>> set, Set<ErrorHandler> set2) {
        return Preconditions.d(SearchRepository.instance.createBookingRepository(bookingService, set, set2));
    }
}
