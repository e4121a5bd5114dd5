/*
 * Adapts a Google Maps Projection to MapProvider.Projection. It converts between screen pixels and
 * map coordinates, translating LatLng values through LatLngMapper in each direction.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapProvider;

public final class ProjectionConverter implements MapProvider.Projection {
    private final com.google.android.gms.maps.Projection projection;

    public ProjectionConverter(com.google.android.gms.maps.Projection projection) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        this.projection = projection;
    }

    @Override // com.vallato.map.MapProvider.Projection
    public LatLng fromPoint(Point point) {
        Intrinsics.checkNotNullParameter(point, "<this>");
        // The Google LatLng from fromScreenLocation is checked for null, then mapped to the app's
        // LatLng type.
        com.google.android.gms.maps.model.LatLng googleLatLng = this.projection.fromScreenLocation(point);
        Intrinsics.checkNotNullExpressionValue(googleLatLng, "projection.fromScreenLocation(this)");
        return LatLngMapper.toTrafiLatLng(googleLatLng);
    }

    @Override // com.vallato.map.MapProvider.Projection
    public Point toPoint(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "<this>");
        // The reverse direction maps the app LatLng to Google's type first; the Point from the
        // projection is returned after a null check.
        Point screenPoint = this.projection.toScreenLocation(LatLngMapper.toGoogleLatLng(latLng));
        Intrinsics.checkNotNullExpressionValue(screenPoint, "projection.toScreenLocation(toGoogle())");
        return screenPoint;
    }
}
