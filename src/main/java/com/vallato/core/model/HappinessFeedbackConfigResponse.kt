package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * When the happiness question may be asked: not for the excluded providers, only after
 * [launchesBeforePrompt] flows, and at most [maxPromptsPerYear] times in 365 days.
 */
data class HappinessFeedbackConfigResponse(
    @Json(name = "excludedProvidersIds") val excludedProvidersIds: List<String> = emptyList(),
    @Json(name = "launchesBeforePrompt") val launchesBeforePrompt: Int = 0,
    @Json(name = "maxPromptsPerYear") val maxPromptsPerYear: Int? = null
)
