package de.rendavia.mticket.response;

import java.util.Set;
import retrofit2.Retrofit;

/**
 * Stateless holder of factory methods; the single INSTANCE is the only way in, since the
 * constructor is private.
 */
public final class ResponseFactory {
    public static final ResponseFactory INSTANCE = new ResponseFactory();

    private ResponseFactory() {
    }

    public final ServiceSet createServiceSet(Set<ScreenContent<?>> delegates) {
        Intrinsics.f(delegates, "delegates");
        return new ServiceSet(delegates);
    }

    /**
     * Retrofit builds the BookingsApi implementation from the interface; the result is cast
     * back because the call returns Object.
     */
    public final BookingsApi createBookingsApi(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object service = retrofit.create(BookingsApi.class);
        Intrinsics.e(service, "retrofit.create(BookingsApi::class.java)");
        return (BookingsApi) service;
    }

    /**
     * Both arguments must be non-null; the returned data source is a CompositeItemDelegates sharing
     * the given delegate set.
     */
    public final RecyclerDataSource createRecyclerDataSource(
            CompositeNavigator navigator,
            Set<ScreenContent<?>> delegates) {
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(delegates, "delegates");
        return new CompositeItemDelegates(navigator, delegates);
    }

    public final BookingsPoller createBookingsPoller(
            BookingsApi service,
            Set<ScreenContent<?>> delegates,
            Set<ErrorPredicate> errorHandlers) {
        Intrinsics.f(service, "service");
        Intrinsics.f(delegates, "delegates");
        Intrinsics.f(errorHandlers, "errorHandlers");
        return new BookingsPoller(service, delegates, errorHandlers);
    }

    /**
     * The server-time service, created by Retrofit.
     */
    public final TicketRepository createTicketRepository(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object service = retrofit.create(TicketRepository.class);
        Intrinsics.e(service, "retrofit.create(TicketRepository::class.java)");
        return (TicketRepository) service;
    }
}
