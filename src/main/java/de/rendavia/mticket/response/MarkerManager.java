/*
 * Specialises AbstractMarkerManager for Polyline objects grouped into PolylineCollection holders.
 * Each collection draws its polylines on the manager's shared map, and b routes a polyline to the
 * listener of the collection it is mapped to in markers.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public class MarkerManager extends AbstractMarkerManager<Polyline, MarkerManager.PolylineCollection> implements com.google.android.gms.maps.a.o {
    public MarkerManager(@NonNull com.google.android.gms.maps.a map) {
        super(map);
    }

    // Forwards a click on a polyline to the listener of the collection that owns it
    @Override
    public void b(Polyline polyline) {
        // A polyline missing from markers, or one whose collection has no listener set, is
        // ignored.
        PolylineCollection collection = markers.get(polyline);
        if (collection != null && collection.listener != null) {
            collection.listener.b(polyline);
        }
    }

    @Override
    void attach() {
        com.google.android.gms.maps.a map = this.map;
        // Registration with the map is skipped when the base class holds no map.
        if (map != null) {
            map.C(this);
        }
    }

    public PolylineCollection createMarkerHolder() {
        return new PolylineCollection();
    }

    @Override
    protected void removeMarker(Polyline polyline) {
        polyline.remove();
    }

    public class PolylineCollection extends AbstractMarkerManager.BaseMarkerHolder {
        private com.google.android.gms.maps.a.o listener;

        public PolylineCollection() {
            super();
        }

        public Polyline createMarker(PolylineOptions polylineOptions) {
            // Uses the outer manager's map, so it needs that map to be non-null; the new polyline
            // is added to this holder before it is returned.
            Polyline polyline = MarkerManager.this.map.c(polylineOptions);
            super.add(polyline);
            return polyline;
        }

        public void setOnPolylineClickListener(com.google.android.gms.maps.a.o listener) {
            this.listener = listener;
        }
    }
}
