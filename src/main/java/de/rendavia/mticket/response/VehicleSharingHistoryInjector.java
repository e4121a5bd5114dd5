/*
 * Static helpers that write dependencies straight into fields of a VehicleSharingHistoryFragment,
 * one field per method, with no checks and no required order.
 */
package de.rendavia.mticket.response;

import com.vallato.history.VehicleSharingHistoryFragment;
import com.vallato.remoteconfig.flag.ChristmasIcons;

public final class VehicleSharingHistoryInjector {
    public static void injectLoader(VehicleSharingHistoryFragment fragment, AnnotationManager<Object> loader) {
        fragment.annotationManager = loader;
    }

    public static void injectChristmasIcons(VehicleSharingHistoryFragment fragment, ChristmasIcons christmasIcons) {
        fragment.christmasIcons = christmasIcons;
    }

    /**
     * The listener argument is stored in mapBinding, and in injectIconSet below the iconSet
     * argument is stored in service.
     */
    public static void injectListener(VehicleSharingHistoryFragment fragment, MapController<Object> listener) {
        fragment.mapBinding = listener;
    }

    public static void injectIconSet(VehicleSharingHistoryFragment fragment, HistoryApi iconSet) {
        fragment.service = iconSet;
    }
}
