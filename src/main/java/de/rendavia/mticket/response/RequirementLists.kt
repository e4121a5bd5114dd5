package de.rendavia.mticket.response

import com.vallato.core.model.Requirement

/**
 * Normalises the requirements a flow starts with: the summary screens build their lists with a
 * null in place of a check that is not supported, and those entries are dropped here.
 */
fun prepareRequirements(requirements: List<Requirement?>): List<Requirement> =
    requirements.filterNotNull()

/** Kotlin callers' form of [RequirementFilter.filterRequirements]: UNKNOWN and TERM are dropped. */
@Suppress("UNCHECKED_CAST")
fun List<Requirement>.filterRequirements(): List<Requirement> =
    RequirementFilter.filterRequirements(this) as List<Requirement>
