/*
 * Registers three navigation destinations with the router, each turning a key into a fragment
 * navigation action: the ride-hailing pickup key, the options key and the route details'
 * ride-hailing destination. The pickup destination checks the booking store first. When exactly
 * one provider is requested and that provider has an unfinished booking, it returns the booking
 * screen instead of the pickup screen. The other two destinations open the options screen from the
 * key's providers and endpoints.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RideHailingBooking;
import com.vallato.ridehailing.booking.RideHailingBookingFragment;
import com.vallato.ridehailing.options.RideHailingOptionsFragment;
import com.vallato.ridehailing.pickup.RideHailingPickupFragment;

import java.util.Iterator;

public final class RideHailingRouteRegistrar implements StationStore {
    private final BookingStore bookingStore;
    private final CompositeNavigator navigator;

    // Opens the booking screen when a single provider is requested and it already has an unfinished booking.
    private Action3 findBookingScreen(NavigationScreenKeys.RideHailingPickupKey pickupKey) {
        RideHailingBooking rideHailingBooking2;
        // Zero or several providers never redirect; for example, a key with two provider ids
        // always leads to the pickup screen.
        if (pickupKey.getProviderIds().size() != 1) {
            return null;
        }
        // With exactly one entry in the list, this is that provider's id.
        String str = CollectionUtils.firstOrNullList(pickupKey.getProviderIds());
        // Scans bookings in the store's order and stops at the first booking from this provider
        // that is not finished; later matches are ignored.
        Iterator<RideHailingBooking> it = this.bookingStore.getBookings().iterator();
        while (true) {
            if (!it.hasNext()) {
                rideHailingBooking2 = null;
                break;
            }
            RideHailingBooking rideHailingBooking = it.next();
            if (Intrinsics.areEqual(rideHailingBooking.getProvider().getId(), str) && !RideHailingBookingKt.isFinished(rideHailingBooking)) {
                rideHailingBooking2 = rideHailingBooking;
                break;
            }
        }
        if (rideHailingBooking2 == null) {
            return null;
        }
        // Unlike the pickup fallback, the booking screen is shown in the modal container
        // (commitNow, as Action3.asModal); the action runs when the caller executes it.
        return HeadlessNavigator.FragmentNavigationHelpers.navigate(this.navigator, RideHailingBookingFragment.Factory.create(rideHailingBooking2), null, 2, null).commitNow();
    }

    @Override
    public void registerRoutes(ActionRegistry actionRegistry) {
        Intrinsics.checkNotNullParameter(actionRegistry, "router");
        actionRegistry.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.RideHailingPickupKey.class), (NavigationScreenKeys.RideHailingPickupKey pickupKey) -> {
            // A non-null booking action wins. Otherwise the pickup screen opens with the key's
            // providers and its shared-ride flag.
            Action3 bookingScreen = findBookingScreen(pickupKey);
            return bookingScreen == null
                    ? HeadlessNavigator.FragmentNavigationHelpers.navigate(this.navigator, RideHailingPickupFragment.Factory.newInstance(pickupKey.getProviderIds(), pickupKey.isSharedRide()), null, 2, null)
                    : bookingScreen;
        });
        // The options key passes its providers, endpoints and selected product straight through,
        // with no further lookup.
        actionRegistry.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.RideHailingOptionsKey.class), (NavigationScreenKeys.RideHailingOptionsKey optionsKey) ->
                HeadlessNavigator.FragmentNavigationHelpers.navigate(this.navigator, RideHailingOptionsFragment.factory.create(optionsKey.getProviderIds(), optionsKey.getOrigin(), optionsKey.getDestination(), optionsKey.getSelectedProductId(), null), null, 2, null));
        // The route details' ride-hailing step opens the options screen between the step's two waypoints.
        actionRegistry.registerDestination(ClassNameFormatter.forClass(Destination.RideHailing.class), (Destination.RideHailing rideHailing) ->
                HeadlessNavigator.FragmentNavigationHelpers.navigate(this.navigator, RideHailingOptionsFragment.factory.create(rideHailing.getOrigin(), rideHailing.getDestination(), rideHailing.getProviderIds(), rideHailing.getPassengerCount(), null), null, 2, null));
    }

    public RideHailingRouteRegistrar(CompositeNavigator compositeNavigator, BookingStore bookingStore2) {
        Intrinsics.checkNotNullParameter(compositeNavigator, "navigator");
        Intrinsics.checkNotNullParameter(bookingStore2, "bookingStore");
        this.navigator = compositeNavigator;
        this.bookingStore = bookingStore2;
    }
}
