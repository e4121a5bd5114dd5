package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.LatLngBoundsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the camera target of a city map ({@link CityMapCamera}) from the user's location and the
 * known cities.
 */
public final class CityMapTargets {
    /** Zoom on the user's location when the caller gives none (the camera's default zoom). */
    private static final float USER_ZOOM = 15.5F;
    /** Zoom on a city centre when the caller gives none: the whole city in view. */
    private static final float CITY_ZOOM = 12.0F;

    private CityMapTargets() {
    }

    /**
     * The user's location when known; else the selected city, the only city, or all cities'
     * bounds; null when none of these is known.
     */
    public static final MapTarget resolveTarget(LatLng userLatLng, LatLng onlyCityCenter, LatLng selectedCityCenter, List<LatLngBounds> cityBounds, Float zoom) {
        Intrinsics.checkNotNullParameter(cityBounds, "cityBounds");
        if (userLatLng != null) {
            return new MapTarget.LocationTarget(userLatLng, zoom != null ? zoom.floatValue() : USER_ZOOM);
        }
        return cityTarget(onlyCityCenter, selectedCityCenter, cityBounds, zoom);
    }

    /**
     * As resolveTarget, but the first camera only starts at the user's location when it lies in
     * one of the cities (or no city bounds are known), so the map never opens far from the cities.
     */
    public static final MapTarget resolveInitialTarget(LatLng userLatLng, LatLng onlyCityCenter, LatLng selectedCityCenter, List<LatLngBounds> cityBounds, Float zoom) {
        Intrinsics.checkNotNullParameter(cityBounds, "cityBounds");
        if (userLatLng != null && (cityBounds.isEmpty() || isInAnyCity(userLatLng, cityBounds))) {
            return new MapTarget.LocationTarget(userLatLng, zoom != null ? zoom.floatValue() : USER_ZOOM);
        }
        return cityTarget(onlyCityCenter, selectedCityCenter, cityBounds, zoom);
    }

    /** Bit 16 of the mask means no zoom was passed. */
    public static MapTarget resolveInitialTarget$default(LatLng userLatLng, LatLng onlyCityCenter, LatLng selectedCityCenter, List<LatLngBounds> cityBounds, Float zoom, int mask, Object marker) {
        return resolveInitialTarget(userLatLng, onlyCityCenter, selectedCityCenter, cityBounds, (mask & 16) != 0 ? null : zoom);
    }

    private static MapTarget cityTarget(LatLng onlyCityCenter, LatLng selectedCityCenter, List<LatLngBounds> cityBounds, Float zoom) {
        float cityZoom = zoom != null ? zoom.floatValue() : CITY_ZOOM;
        if (selectedCityCenter != null) {
            return new MapTarget.LocationTarget(selectedCityCenter, cityZoom);
        }
        if (onlyCityCenter != null) {
            return new MapTarget.LocationTarget(onlyCityCenter, cityZoom);
        }
        if (!cityBounds.isEmpty()) {
            List<LatLng> corners = new ArrayList<>(cityBounds.size() * 2);
            for (LatLngBounds bounds : cityBounds) {
                corners.add(bounds.getNorthEast());
                corners.add(bounds.getSouthWest());
            }
            return new MapTarget.AreaTarget(corners);
        }
        return null;
    }

    private static boolean isInAnyCity(LatLng latLng, List<LatLngBounds> cityBounds) {
        for (LatLngBounds bounds : cityBounds) {
            if (LatLngBoundsKt.contains(bounds, latLng)) {
                return true;
            }
        }
        return false;
    }
}
