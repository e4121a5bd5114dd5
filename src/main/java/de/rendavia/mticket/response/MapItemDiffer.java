/*
 * Declares a map feature that can be given one polyline or several polylines of coordinates, and a
 * colour, on top of MapFeature.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature;

import java.util.List;

public interface MapItemDiffer<T> extends MapFeature<T> {

  void setPolylines(List<? extends List<LatLng>> polylines);

  void setColor(@ColorInt int color);

  void setPolyline(List<LatLng> polyline);
}
