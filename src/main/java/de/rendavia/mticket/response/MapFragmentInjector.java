/*
 * Member-injection helpers that assign a map binding, a TicketStore and a location source directly
 * to fields of a MapFragment. Each call sets one field and does nothing else.
 */
package de.rendavia.mticket.response;

import com.vallato.map.MapFragment;

public final class MapFragmentInjector {

    public static void injectMapBinding(MapFragment instance, MapController<Object> mapBinding) {
        instance.mapBinding = mapBinding;
    }

    public static void injectPermissionLauncher(MapFragment instance, TicketStore permissionLauncher) {
        instance.permissionLauncher = permissionLauncher;
    }

    public static void injectMapLocationSource(MapFragment instance, LocationSource mapLocationSource) {
        instance.mapLocationSource = mapLocationSource;
    }

}
