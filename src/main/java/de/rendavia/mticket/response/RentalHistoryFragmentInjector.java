/*
 * Static helpers that inject dependencies into an existing RentalHistoryFragment by direct field
 * assignment: each of the four methods writes its second argument into one fragment field, with no
 * null check, overwriting any earlier value. The fields must be reachable from this package for
 * the assignments to compile.
 */
package de.rendavia.mticket.response;

import com.vallato.history.RentalHistoryFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class RentalHistoryFragmentInjector {
    public static void injectEventBus(RentalHistoryFragment rentalHistoryFragment, AnnotationManager<Object> annotationManager) {
        rentalHistoryFragment.annotationManager = annotationManager;
    }

    public static void injectChristmasIcons(RentalHistoryFragment rentalHistoryFragment, ChristmasIcons christmasIcons) {
        rentalHistoryFragment.christmasIcons = christmasIcons;
    }

    public static void injectLoader(RentalHistoryFragment rentalHistoryFragment, MapController<Object> mapBinding) {
        rentalHistoryFragment.mapBinding = mapBinding;
    }

    public static void injectTracker(RentalHistoryFragment rentalHistoryFragment, HistoryApi service) {
        rentalHistoryFragment.service = service;
    }
}
