/*
 * Assigns dependencies straight into fields of a RentalBookingSummaryFragment, one static setter
 * per field. setObserver fills annotationManager, setNavigator fills bookingStore, setDispatcher
 * fills cityManager, setPresenter fills manualStore, setResultLauncher fills mapBinding and
 * setFlow fills router. Each call overwrites its field without a null check, so it must run before
 * the fragment reads that field.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment;

public final class RentalBookingSummaryInjector {
    public static void setObserver(RentalBookingSummaryFragment rentalBookingSummaryFragment, AnnotationManager<Object> annotationManager) {
        rentalBookingSummaryFragment.annotationManager = annotationManager;
    }

    public static void setNavigator(RentalBookingSummaryFragment rentalBookingSummaryFragment, RentalBookingCache rentalBookingCache) {
        rentalBookingSummaryFragment.bookingStore = rentalBookingCache;
    }

    public static void setDispatcher(RentalBookingSummaryFragment rentalBookingSummaryFragment, CityManager cityManager) {
        rentalBookingSummaryFragment.cityManager = cityManager;
    }

    public static void setPresenter(RentalBookingSummaryFragment rentalBookingSummaryFragment, ProviderManualsStore providerManualsStore) {
        rentalBookingSummaryFragment.manualStore = providerManualsStore;
    }

    public static void setResultLauncher(RentalBookingSummaryFragment rentalBookingSummaryFragment, MapController<Object> mapController) {
        rentalBookingSummaryFragment.mapBinding = mapController;
    }

    public static void setFlow(RentalBookingSummaryFragment rentalBookingSummaryFragment, ActionRegistry actionRegistry) {
        rentalBookingSummaryFragment.router = actionRegistry;
    }
}
