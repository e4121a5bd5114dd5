/*
 * Marks a Segment's start or end with an index, a waypoint type and a disruption severity.
 */
package com.vallato.routesearch.model.trl

import com.vallato.core.model.DisruptionSeverity

data class SegmentWaypoint(
        val index: Int,
        val type: SegmentWaypointType,
        val severity: DisruptionSeverity
)
