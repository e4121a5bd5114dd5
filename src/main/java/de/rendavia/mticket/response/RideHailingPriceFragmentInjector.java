package de.rendavia.mticket.response;

import com.vallato.ridehailing.payment.RideHailingPriceFragment;

public final class RideHailingPriceFragmentInjector {
    public static void injectRouteProvider(RideHailingPriceFragment instance, RideHailingBookingController rideHailingBookingController) {
        instance.routeProvider = rideHailingBookingController;
    }

    public static void injectFareCalculator(RideHailingPriceFragment instance, BookingStore bookingStore) {
        instance.fareCalculator = bookingStore;
    }

    public static void injectPreferences(RideHailingPriceFragment instance, PaymentsStore paymentsStore) {
        instance.preferences = paymentsStore;
    }

    public static void injectImageLoader(RideHailingPriceFragment instance, ActionRegistry actionRegistry) {
        instance.imageLoader = actionRegistry;
    }

    public static void injectNavigator(RideHailingPriceFragment instance, UserSession userSession) {
        instance.navigator = userSession;
    }
}
