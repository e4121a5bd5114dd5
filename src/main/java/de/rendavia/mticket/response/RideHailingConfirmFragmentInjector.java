/*
 * Static helpers that each assign one dependency directly to a field of a
 * RideHailingConfirmFragment. The field a method fills is given by its body, not its name; for
 * example, injectTimer sets bearingAnnotationBinding and injectEventBus sets mapBinding. No method
 * checks for null or for an existing value. A repeated call overwrites the field, and the helpers
 * do not depend on one another's order.
 */
package de.rendavia.mticket.response;

import com.vallato.ridehailing.confirmation.RideHailingConfirmFragment;

public final class RideHailingConfirmFragmentInjector {
    public static void injectCallbackHandler(RideHailingConfirmFragment instance, AnnotationManager<Object> aMap) {
        instance.annotationManager = aMap;
    }

    public static void injectTimer(RideHailingConfirmFragment instance, BearingTracker bearingTracker) {
        instance.bearingAnnotationBinding = bearingTracker;
    }

    public static void injectRouteProvider(RideHailingConfirmFragment instance, RideHailingBookingController rideHailingBookingController) {
        instance.bookingManager = rideHailingBookingController;
    }

    public static void injectPaymentHandler(RideHailingConfirmFragment instance, DeviceDataCollector deviceDataCollector) {
        instance.deviceDataCollector = deviceDataCollector;
    }

    public static void injectAnalyticsTracker(RideHailingConfirmFragment instance, DirectionsService directionsService) {
        instance.directionsService = directionsService;
    }

    public static void injectPriceFormatter(RideHailingConfirmFragment instance, LocationSource locationSource) {
        instance.locationProvider = locationSource;
    }

    public static void injectEventBus(RideHailingConfirmFragment instance, MapController<Object> mapController) {
        instance.mapBinding = mapController;
    }

    public static void injectStringProvider(RideHailingConfirmFragment instance, FirebaseTokenStore firebaseTokenStore) {
        instance.notificationStore = firebaseTokenStore;
    }

    public static void injectPreferences(RideHailingConfirmFragment instance, PaymentsStore paymentsStore) {
        instance.paymentsStore = paymentsStore;
    }

    public static void injectImageLoader(RideHailingConfirmFragment instance, ActionRegistry actionRegistry) {
        instance.router = actionRegistry;
    }

    public static void injectNavigator(RideHailingConfirmFragment instance, UserSession userSession) {
        instance.userStore = userSession;
    }
}
