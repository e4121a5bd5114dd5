/*
 * Groups map markers into sessions and routes each marker event to the listener of the session
 * that owns the marker. Sessions created here add markers through the map and track them; when an
 * event arrives, the layer looks up the owning session by marker.
 */
package de.rendavia.mticket.response;

public class MarkerLayer extends BaseLayer<MapMarker, MarkerLayer.MarkerSession> implements com.google.android.gms.maps.a.n {

    public MarkerLayer(com.google.android.gms.maps.a map) {
        super(map);
    }

    @Override
    public void a(MapMarker marker) {
        // Markers with no owning session, or whose session has no listener, are ignored.
        MarkerSession markerSession = markerSessions.get(marker);
        if (markerSession != null && markerSession.markerListener != null) {
            markerSession.markerListener.a(marker);
        }
    }

    @Override
    void release() {
        // Nothing is done when the layer has no map.
        if (map != null) {
            map.B(this);
        }
    }

    public MarkerSession createMarkerSession() {
        return new MarkerSession();
    }

    @Override
    protected void removeMarker(MapMarker marker) {
        marker.remove();
    }

    public class MarkerSession extends Session {
        /**
         * Null until set; while it is null, events for this session's markers are dropped.
         */
        private com.google.android.gms.maps.a.n markerListener;

        public MapMarker addMarker(MapMarkerOptions options) {
            MapMarker marker = map.b(options);
            // Each added marker is tracked by the session that created it before it is returned.
            track(marker);
            return marker;
        }

        public void setMarkerListener(com.google.android.gms.maps.a.n markerListener) {
            this.markerListener = markerListener;
        }
    }
}
