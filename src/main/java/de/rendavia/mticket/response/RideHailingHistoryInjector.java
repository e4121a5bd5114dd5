/*
 * Static member-injection helpers for RideHailingHistoryFragment. Each method writes one
 * dependency straight into a fragment field: the annotation manager, the ChristmasIcons flag, the
 * map controller or the history service. They must run before the fragment uses those fields, and
 * nothing here checks for null.
 */
package de.rendavia.mticket.response;

import com.vallato.history.RideHailingHistoryFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class RideHailingHistoryInjector {
    public static void injectAnnotationManager(RideHailingHistoryFragment rideHailingHistoryFragment, AnnotationManager<Object> annotationManager) {
        rideHailingHistoryFragment.annotationManager = annotationManager;
    }

    public static void injectChristmasIcons(RideHailingHistoryFragment rideHailingHistoryFragment, ChristmasIcons christmasIcons) {
        rideHailingHistoryFragment.christmasIcons = christmasIcons;
    }

    public static void injectMapBinding(RideHailingHistoryFragment rideHailingHistoryFragment, MapController<Object> mapController) {
        rideHailingHistoryFragment.mapBinding = mapController;
    }

    public static void injectService(RideHailingHistoryFragment rideHailingHistoryFragment, HistoryApi historyApi) {
        rideHailingHistoryFragment.service = historyApi;
    }
}
