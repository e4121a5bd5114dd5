/*
 * Google Maps info-window adapter that builds a marker's whole window from its snippet text
 * through the controller, inflating into the given parent.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final MarkerViewController<?> controller;
    private final ViewGroup parent;

    public MarkerInfoWindowAdapter(ViewGroup parent, MarkerViewController<?> controller) {
        Intrinsics.f(parent, "parent");
        Intrinsics.f(controller, "controller");
        this.parent = parent;
        this.controller = controller;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Intrinsics.f(marker, "marker");
        String snippet = marker.getSnippet();
        // Markers without a snippet return null here. Because getInfoContents also returns null,
        // Google Maps then shows its default info window for them.
        return snippet == null ? null : this.controller.createInfoView(snippet, this.parent);
    }

    @Override
    public View getInfoContents(Marker marker) {
        Intrinsics.f(marker, "marker");
        return null;
    }
}
