package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Lists budget repeat periods, and each JSON name and value equals the constant's own name.
 */
enum class BudgetCycle(val value: String) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "MONTHLY")
    MONTHLY("MONTHLY"),
    @Json(name = "QUARTERLY")
    QUARTERLY("QUARTERLY"),
    @Json(name = "YEARLY")
    YEARLY("YEARLY")
}
