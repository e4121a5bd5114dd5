/*
 * Holds a waypoint's name, subtitle, time string and disruption severity. Unlike WaypointStep, it
 * does not extend Step.
 */
package com.vallato.routesearch.model.trl

import com.vallato.core.model.DisruptionSeverity

data class StepWaypoint(
        val name: String,
        val subtitle: String,
        val time: String,
        val severity: DisruptionSeverity
)
