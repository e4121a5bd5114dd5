/*
 * Maps a route segment to the enum constant name of its mode; one shared INSTANCE serves as the
 * element formatter when RouteFormatter joins a route's segments.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RouteSegment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SegmentModeMapper extends Lambda<CharSequence> implements Function1<RouteSegment, CharSequence> {
    public static final SegmentModeMapper INSTANCE = new SegmentModeMapper();

    SegmentModeMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(RouteSegment routeSegment) {
        Intrinsics.checkNotNullParameter(routeSegment, "it");
        return routeSegment.getMode().name();
    }
}
