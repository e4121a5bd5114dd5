/*
 * One route segment: an optional color string, a style, start and end waypoints, graphics, and an
 * optional location fraction that defaults to null.
 */
package com.vallato.routesearch.model.trl

data class Segment(
        val color: String?,
        val style: SegmentStyle,

        val start: SegmentWaypoint,
        val end: SegmentWaypoint,

        val graphics: List<SegmentGraphic>,
        val currentLocationFraction: Double? = null
)
