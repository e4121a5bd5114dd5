package de.rendavia.mticket.response

import com.vallato.routesearch.model.trl.Segment
import com.vallato.ui.atom.BadgeViewModel

/**
 * What [RouteSegmentAdapter] draws in the column beside the route's steps; indexes are step
 * indexes, which the adapter maps to list positions.
 */
sealed class ListItem2 {

    /** The line of [segment] between [topCap] and [bottomCap]; [stepIndex] is the expanded stops row whose stops it marks. */
    class SegmentItem(
        val segment: Segment,
        val topCap: ResponseBase,
        val bottomCap: ResponseBase,
        val stepIndex: Int?,
    ) : ListItem2()

    /** A schedule or provider badge centred on the row of step [index]. */
    class BadgeItem(val index: Int, val badge: BadgeViewModel) : ListItem2()

    /** The drawable named [icon] centred on the row of step [index]. */
    class GraphicIconItem(val index: Int, val icon: String) : ListItem2()

    /**
     * The current location on a segment line, [fraction] of the way between its end rows; the
     * stops of row [actionStepIndex] are the points in between.
     */
    class PulseItem(
        val segmentTopStepIndex: Int,
        val segmentBottomStepIndex: Int,
        val topCap: ResponseBase,
        val bottomCap: ResponseBase,
        val fraction: Float,
        val actionStepIndex: Int?,
    ) : ListItem2()
}
