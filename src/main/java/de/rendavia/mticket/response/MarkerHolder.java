/*
 * Declares a map-feature marker whose position, alpha, anchor, rotation, icon and z-index can be
 * set, which can show its info window and be removed.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature;

public interface MarkerHolder<T> extends MapFeature<T> {
    LatLng getPosition();

    void remove();

    void setAlpha(float f);

    void setAnchor(float f, float f2);

    void setPosition(LatLng latLng);

    void setRotation(float f);

    void setIcon(Object obj);

    void setZIndex(float f);

    void showInfoWindow();
}
