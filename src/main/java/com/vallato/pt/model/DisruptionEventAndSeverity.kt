/*
 * Pairs the id of a disruption event with that event's severity.
 */
package com.vallato.pt.model

import com.vallato.core.model.DisruptionSeverity

data class DisruptionEventAndSeverity(
    val eventId: Long,
    val severity: DisruptionSeverity,
)
