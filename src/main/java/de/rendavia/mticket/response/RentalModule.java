/*
 * Supplies the rental feature's objects for dependency injection: each provide method null-checks
 * its inputs, then builds one implementation and returns it as an interface or wider type. Three
 * providers take a RentalBookingCache and three take a CompositeNavigator, so whether the booking
 * screen, booking service and station store share state depends on the instances the injector
 * passes in.
 */
package de.rendavia.mticket.response;

import retrofit2.Retrofit;

public final class RentalModule {

    /**
     * A single stateless instance; it keeps nothing between calls, so each provide call builds a
     * new object.
     */
    public static final RentalModule INSTANCE = new RentalModule();

    private RentalModule() {
    }

    public final DeepLinkHandler2 provideRentalRouter(ActionRegistry router, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        return new IntentDeepLinkHandler(router, navigator);
    }

    public final ScreenContent<?> provideBookingFeature(RentalBookingRepository manager, RentalBookingCache store) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(store, "store");
        return new RentalBookingProvider(manager, store);
    }

    public final BookingService provideBookingService(RentalService service, CompositeNavigator navigator, RentalBookingCache store, BookingsPoller bookingUpdater) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(bookingUpdater, "bookingUpdater");
        return new BookingService(service, navigator, store, bookingUpdater);
    }

    public final StationStore provideStationStore(CompositeNavigator navigator, RentalBookingCache bookingStore) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(bookingStore, "bookingStore");
        return new StationStoreImpl(navigator, bookingStore);
    }

    public final RentalService provideRentalService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a runtime proxy implementing RentalService from its annotations. The
        // expression check turns an unexpected null into an exception that names this call.
        Object create = retrofit.create(RentalService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RentalService::class.java)");
        return (RentalService) create;
    }

    /**
     * Returns a renderer for rental station map annotations that draws through the given icon
     * renderer.
     */
    public final MapIconDelegate<?> provideStopMapIconAdapter(TypeIconRenderer stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        return new RentalStationAnnotationRenderer(stopMapIconArtist);
    }
}
