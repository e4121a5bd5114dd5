package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Payment method requirement status.
 */
enum class PaymentMethodRequirementStatus(val value: String) {
    /** All is well */
    @Json(name = "ALL_IS_WELL")
    ALL_IS_WELL(value = "ALL_IS_WELL"),
    /** Payment method expired */
    @Json(name = "EXPIRED")
    EXPIRED(value = "EXPIRED"),
    /** Payment method blocked */
    @Json(name = "BLOCKED")
    BLOCKED(value = "BLOCKED"),
    /** Payment method missing */
    @Json(name = "MISSING")
    MISSING(value = "MISSING"),
    /** There was an error with a payment processor */
    @Json(name = "PSP_FAILURE")
    PSP_FAILURE(value = "PSP_FAILURE")
}
