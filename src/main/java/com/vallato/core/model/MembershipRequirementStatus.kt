package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Lists the two requirement states, and each JSON name, constant name and value string match.
 */
enum class MembershipRequirementStatus(val value: String) {
    @Json(name = "ALL_IS_WELL") ALL_IS_WELL("ALL_IS_WELL"),
    @Json(name = "MISSING") MISSING("MISSING")
}
