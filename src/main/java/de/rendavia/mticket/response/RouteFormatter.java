/*
 * Turns a route into one string of its segments' mode names joined by commas, in segment order.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Route;

public final class RouteFormatter {
    public static final String formatRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "<this>");
        return CollectionUtils.joinToString(route.getSegments(), ",", null, null, 0, null, SegmentModeMapper.INSTANCE, 30, null);
    }
}
