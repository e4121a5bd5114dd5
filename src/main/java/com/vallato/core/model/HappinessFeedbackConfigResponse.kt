package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * When the happiness question may be asked: not for the excluded providers, only after
 * [launchesBeforePrompt] flows, and at most [maxPromptsPerYear] times in 365 days.
 */
data class HappinessFeedbackConfigResponse(
    @Named(name = "excludedProvidersIds") val excludedProvidersIds: List<String> = emptyList(),
    @Named(name = "launchesBeforePrompt") val launchesBeforePrompt: Int = 0,
    @Named(name = "maxPromptsPerYear") val maxPromptsPerYear: Int? = null
)
