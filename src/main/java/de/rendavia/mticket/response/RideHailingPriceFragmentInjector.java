package de.rendavia.mticket.response;

import com.vallato.ridehailing.payment.RideHailingPriceFragment;

/**
 * Static helpers that each write one dependency straight into a field of a
 * RideHailingPriceFragment; for example, injectFareCalculator sets bookingStore. There are no null
 * checks, and a repeated call overwrites the earlier value.
 */
public final class RideHailingPriceFragmentInjector {
    public static void injectRouteProvider(RideHailingPriceFragment instance, RideHailingBookingController rideHailingBookingController) {
        instance.bookingManager = rideHailingBookingController;
    }

    public static void injectFareCalculator(RideHailingPriceFragment instance, BookingStore bookingStore) {
        instance.bookingStore = bookingStore;
    }

    public static void injectPreferences(RideHailingPriceFragment instance, PaymentsStore paymentsStore) {
        instance.paymentsStore = paymentsStore;
    }

    public static void injectImageLoader(RideHailingPriceFragment instance, ActionRegistry actionRegistry) {
        instance.router = actionRegistry;
    }

    public static void injectNavigator(RideHailingPriceFragment instance, UserSession userSession) {
        instance.userStore = userSession;
    }
}
