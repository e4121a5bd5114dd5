/*
 * Holds the settings of one polyline map feature: its points, width, style, color and z-index.
 * Equality, hashing and the text form cover exactly these five constructor values, so two items
 * built from equal arguments compare equal.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.LatLng;

import java.util.List;

/**
 * The map item kind is fixed to POLYLINE and returned by getMarkerType().
 */
public final class PolylineMapItem implements com.vallato.map.MapFeature.MapFeatureOptions {
    private final int color;
    private final List<LatLng> latLngs;
    private final Background style;
    /**
     * Has the same value in every instance and is left out of equals, hashCode and toString.
     */
    private final com.vallato.map.MapFeature.Type type = com.vallato.map.MapFeature.Type.POLYLINE;
    private final int width;
    private final float zIndex;

    /**
     * latLngs and style are passed to Intrinsics.f along with their names, while width, color and
     * zIndex are stored with no range check.
     */
    public PolylineMapItem(List<LatLng> latLngs, int width, Background style, @ColorInt int color, float zIndex) {
        Intrinsics.f(latLngs, "latLngs");
        Intrinsics.f(style, "style");
        this.latLngs = latLngs;
        this.width = width;
        this.style = style;
        this.color = color;
        this.zIndex = zIndex;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public com.vallato.map.MapFeature.Type getMarkerType() {
        return this.type;
    }

    public final List<LatLng> getLatLngs() {
        return this.latLngs;
    }

    public final Background getStyle() {
        return this.style;
    }

    public final int getWidth() {
        return this.width;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PolylineMapItem)) {
            return false;
        }
        PolylineMapItem polylineMapItem = (PolylineMapItem) other;
        if (!Intrinsics.b(this.latLngs, polylineMapItem.latLngs)) {
            return false;
        }
        if (this.width != polylineMapItem.width) {
            return false;
        }
        if (!Intrinsics.b(this.style, polylineMapItem.style)) {
            return false;
        }
        if (this.color != polylineMapItem.color) {
            return false;
        }
        if (!Intrinsics.b(Float.valueOf(this.zIndex), Float.valueOf(polylineMapItem.zIndex))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31. For example, with latLngs hash
        // 1, width 2, style hash 3, color 4 and zIndex 0f: (1*31+2)*31+3 = 1026, then 1026*31+4 =
        // 31810, then 31810*31 = 986110, plus floatToIntBits(0f) = 0, which gives 986110.
        return Float.floatToIntBits(this.zIndex) + ((((this.style.hashCode() + (((this.latLngs.hashCode() * 31) + this.width) * 31)) * 31) + this.color) * 31);
    }

    @Override
    public String toString() {
        return "PolylineOptions(latLngs=" + this.latLngs + ", width=" + this.width + ", style=" + this.style + ", color=" + this.color + ", zIndex=" + this.zIndex + ')';
    }
}
