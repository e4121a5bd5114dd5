package com.vallato.map;

/**
 * One feature drawn on the map (a marker, polyline or polygon), wrapping the map SDK's own object.
 */
public interface MapFeature<T> {
    String getId();

    Type getType();

    T get();

    /**
     * What the map draws for a new feature; the map answers with the drawn MapFeature.
     */
    interface MapFeatureOptions {
        Type getMarkerType();
    }

    enum Type {
        MARKER,
        POLYLINE,
        POLYGON
    }
}
