package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;

/**
 * Member-injection helpers for SharedVehicleBookingSummaryFragment. The method names are not the
 * field names; the parameter type shows which field is injected. Nothing is null-checked, so a
 * null is stored as given.
 */
public final class SharedVehicleBookingSummaryFragmentInjector {
    public static void injectCoordinator(SharedVehicleBookingSummaryFragment instance, SharingBookingNotifier factory) {
        instance.notificationHandler = factory;
    }

    public static void injectNavigator(SharedVehicleBookingSummaryFragment instance, StatusRepository factory) {
        instance.bookingStore = factory;
    }

    public static void injectPresenter(SharedVehicleBookingSummaryFragment instance, ProviderManualsStore factory) {
        instance.manualStore = factory;
    }

    public static void injectStore(SharedVehicleBookingSummaryFragment instance, SharingApi factory) {
        instance.service = factory;
    }

    public static void injectTracker(SharedVehicleBookingSummaryFragment instance, NetworkMonitor factory) {
        instance.networkStateReceiver = factory;
    }
}
