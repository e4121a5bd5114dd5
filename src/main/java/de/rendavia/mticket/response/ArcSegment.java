package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

/**
 * Two map points that ArcPathUtils joins with a curved line instead of a straight one.
 */
public interface ArcSegment {
    LatLng getStart();

    LatLng getEnd();
}
