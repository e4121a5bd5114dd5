package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Lists the two membership types, each using one identical string everywhere.
 */
enum class MembershipType(val value: String) {
    @Json(name = "SWISS_PASS") SWISS_PASS("SWISS_PASS"),
    @Json(name = "TULLAVE") TULLAVE("TULLAVE")
}
