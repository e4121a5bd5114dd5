/*
 * The two values that a SegmentWaypoint's type property can hold.
 */
package com.vallato.routesearch.model.trl

enum class SegmentWaypointType {
    OTHER,
    LOCK_VEHICLE
}
