package de.rendavia.mticket.response

import com.vallato.core.model.Requirement

/**
 * Host of the requirements summary (RequirementSummaryScreen, RequirementFragment): told when the
 * user has fulfilled the requirements it asked for, left the summary, or when the summary closes
 * itself.
 */
interface RequirementSummaryListener {

    fun onRequirementsFulfilled(requirements: List<Requirement>)

    fun onRequirementsCancelled() {
    }

    fun dismiss() {
    }
}
