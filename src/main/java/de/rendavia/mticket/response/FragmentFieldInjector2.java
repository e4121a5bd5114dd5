package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.booking.SharedVehicleBookingSummaryFragment;

/**
 * Member-injection helpers for SharedVehicleBookingSummaryFragment. Each method writes the field
 * it is named after, so those fields must be visible to this package. The parameter type, not the
 * field name, shows what is injected. Nothing is null-checked, so a null is stored as given.
 */
public final class FragmentFieldInjector2 {
    public static void injectCoordinator(SharedVehicleBookingSummaryFragment instance, SharingBookingNotifier factory) {
        instance.coordinator = factory;
    }

    public static void injectConfig(SharedVehicleBookingSummaryFragment instance, ActionRegistry factory) {
        instance.config = factory;
    }

    public static void injectFactory(SharedVehicleBookingSummaryFragment instance, Navigator3<Object> factory) {
        instance.factory = factory;
    }

    public static void injectLauncher(SharedVehicleBookingSummaryFragment instance, ViewModelHolder<Object> factory) {
        instance.launcher = factory;
    }

    public static void injectNavigator(SharedVehicleBookingSummaryFragment instance, StatusRepository factory) {
        instance.navigator = factory;
    }

    public static void injectPresenter(SharedVehicleBookingSummaryFragment instance, FeedbackPreferences factory) {
        instance.presenter = factory;
    }

    public static void injectRepository(SharedVehicleBookingSummaryFragment instance, NetworkClient factory) {
        instance.repository = factory;
    }

    public static void injectStore(SharedVehicleBookingSummaryFragment instance, SharingApi factory) {
        instance.store = factory;
    }

    public static void injectTracker(SharedVehicleBookingSummaryFragment instance, Tracker factory) {
        instance.tracker = factory;
    }
}
