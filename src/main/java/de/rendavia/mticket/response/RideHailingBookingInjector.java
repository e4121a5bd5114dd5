/*
 * Static field injectors for RideHailingBookingFragment. Each method writes one dependency into
 * one fragment field and does nothing else, so the call order does not matter. Because the
 * fragment lives in another package, those fields must be public. The method names do not describe
 * their targets, so go by the field each one assigns.
 */
package de.rendavia.mticket.response;

import com.vallato.ridehailing.booking.RideHailingBookingFragment;

public final class RideHailingBookingInjector {
    /**
     * Assigns the annotationManager field.
     */
    public static void injectEventFlow(RideHailingBookingFragment rideHailingBookingFragment, AnnotationManager<Object> annotationManager) {
        rideHailingBookingFragment.annotationManager = annotationManager;
    }

    /**
     * Assigns the appImageLoader field, not a view model.
     */
    public static void injectViewModel(RideHailingBookingFragment rideHailingBookingFragment, AppImageLoader appImageLoader) {
        rideHailingBookingFragment.appImageLoader = appImageLoader;
    }

    /**
     * Assigns the bearingAnnotationBinding field from a BearingTracker.
     */
    public static void injectDispatcher(RideHailingBookingFragment rideHailingBookingFragment, BearingTracker bearingTracker) {
        rideHailingBookingFragment.bearingAnnotationBinding = bearingTracker;
    }

    /**
     * Assigns the bookingManager field from the booking controller.
     */
    public static void injectRepository(RideHailingBookingFragment rideHailingBookingFragment, RideHailingBookingController rideHailingBookingController) {
        rideHailingBookingFragment.bookingManager = rideHailingBookingController;
    }

    /**
     * Assigns the bookingStore field.
     */
    public static void injectStore(RideHailingBookingFragment rideHailingBookingFragment, BookingStore bookingStore) {
        rideHailingBookingFragment.bookingStore = bookingStore;
    }

    /**
     * Assigns the directionsService field.
     */
    public static void injectRouter(RideHailingBookingFragment rideHailingBookingFragment, DirectionsService directionsService) {
        rideHailingBookingFragment.directionsService = directionsService;
    }

    /**
     * Assigns the locationProvider field from a LocationSource.
     */
    public static void injectPresenter(RideHailingBookingFragment rideHailingBookingFragment, LocationSource locationSource) {
        rideHailingBookingFragment.locationProvider = locationSource;
    }

    /**
     * Assigns the mapBinding field from the MapController.
     */
    public static void injectObserver(RideHailingBookingFragment rideHailingBookingFragment, MapController<Object> mapController) {
        rideHailingBookingFragment.mapBinding = mapController;
    }

    /**
     * Assigns the networkStateReceiver field from a NetworkMonitor.
     */
    public static void injectNavigator(RideHailingBookingFragment rideHailingBookingFragment, NetworkMonitor networkMonitor) {
        rideHailingBookingFragment.networkStateReceiver = networkMonitor;
    }
}
