/*
 * Member-injection helpers for SharedVehicleBookingFragment. Each of the fifteen static methods
 * writes one dependency straight into one fragment field, without checks, so a null value is
 * stored as given. The setters are independent of each other and can run in any order. A field
 * read before its setter runs still holds whatever value it had before.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;

public final class SharedVehicleBookingFragmentSetters {

    public static void injectAnnotationManager(SharedVehicleBookingFragment fragment, AnnotationManager<Object> value) {
        fragment.annotationManager = value;
    }

    public static void injectAppImageLoader(SharedVehicleBookingFragment fragment, AppImageLoader value) {
        fragment.appImageLoader = value;
    }

    /**
     * The BearingTracker goes into the field named bearingAnnotationBinding; field names do not
     * always match the injected type.
     */
    public static void injectBearingAnnotationBinding(SharedVehicleBookingFragment fragment, BearingTracker value) {
        fragment.bearingAnnotationBinding = value;
    }

    /**
     * The SharingBookingController goes into bookingManager.
     */
    public static void injectBookingManager(SharedVehicleBookingFragment fragment, SharingBookingController value) {
        fragment.bookingManager = value;
    }

    /**
     * bookingStore receives a StatusRepository.
     */
    public static void injectBookingStore(SharedVehicleBookingFragment fragment, StatusRepository value) {
        fragment.bookingStore = value;
    }

    public static void injectLocationProvider(SharedVehicleBookingFragment fragment, LocationSource value) {
        fragment.locationProvider = value;
    }

    public static void injectManualStore(SharedVehicleBookingFragment fragment, ProviderManualsStore value) {
        fragment.manualStore = value;
    }

    public static void injectMapBinding(SharedVehicleBookingFragment fragment, MapController<Object> value) {
        fragment.mapBinding = value;
    }

    public static void injectNetworkStateReceiver(SharedVehicleBookingFragment fragment, NetworkMonitor value) {
        fragment.networkStateReceiver = value;
    }

    public static void injectNewIntegrationsController(SharedVehicleBookingFragment fragment, NewIntegrationsController value) {
        fragment.newIntegrationsController = value;
    }

    public static void injectPaymentsStore(SharedVehicleBookingFragment fragment, PaymentsStore value) {
        fragment.paymentsStore = value;
    }

    /**
     * router receives an ActionRegistry.
     */
    public static void injectRouter(SharedVehicleBookingFragment fragment, ActionRegistry value) {
        fragment.router = value;
    }

    public static void injectService(SharedVehicleBookingFragment fragment, SharingApi value) {
        fragment.service = value;
    }

    public static void injectSustainabilityStore(SharedVehicleBookingFragment fragment, SustainabilityConfigStore value) {
        fragment.sustainabilityStore = value;
    }

    /**
     * userStore receives a UserSession.
     */
    public static void injectUserStore(SharedVehicleBookingFragment fragment, UserSession value) {
        fragment.userStore = value;
    }
}
