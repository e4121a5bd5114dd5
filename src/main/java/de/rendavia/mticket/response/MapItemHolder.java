/*
 * A map feature whose color int and list of LatLng points can be set.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature;

import java.util.List;

public interface MapItemHolder<T> extends MapFeature<T> {
    void setColor(@ColorInt int i);

    void setPoints(List<LatLng> list);
}
