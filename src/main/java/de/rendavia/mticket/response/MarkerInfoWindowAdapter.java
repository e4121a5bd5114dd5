package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds marker info windows from the snippet text via the controller.
 */
public final class MarkerInfoWindowAdapter implements com.google.android.gms.maps.a.b {
    private final MarkerViewController<?> controller;
    private final ViewGroup parent;

    public MarkerInfoWindowAdapter(ViewGroup parent, MarkerViewController<?> controller) {
        Intrinsics.f(parent, "parent");
        Intrinsics.f(controller, "controller");
        this.parent = parent;
        this.controller = controller;
    }

    @Override
    public View d(GoogleMarker marker) {
        Intrinsics.f(marker, "marker");
        String snippet = marker.getSnippet();
        return snippet == null ? null : this.controller.createInfoView(snippet, this.parent);
    }

    @Override
    public View h(GoogleMarker marker) {
        Intrinsics.f(marker, "marker");
        return null;
    }
}
