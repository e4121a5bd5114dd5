/*
 * A Step with the same fields as StepWaypoint, where the severity is called disruption, plus a
 * segment index.
 */
package com.vallato.routesearch.model.trl

import com.vallato.core.model.DisruptionSeverity

class WaypointStep(
        override val segmentIndex: Int,
        val name: String,
        val subtitle: String,
        val time: String,
        val disruption: DisruptionSeverity
) : Step()
