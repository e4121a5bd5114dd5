package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Payment method requirement status.
 */
enum class PaymentMethodRequirementStatus(val value: String) {
    /** All is well */
    @Named(name = "ALL_IS_WELL")
    ALL_IS_WELL(value = "ALL_IS_WELL"),
    /** Payment method expired */
    @Named(name = "EXPIRED")
    EXPIRED(value = "EXPIRED"),
    /** Payment method blocked */
    @Named(name = "BLOCKED")
    BLOCKED(value = "BLOCKED"),
    /** Payment method missing */
    @Named(name = "MISSING")
    MISSING(value = "MISSING"),
    /** There was an error with a payment processor */
    @Named(name = "PSP_FAILURE")
    PSP_FAILURE(value = "PSP_FAILURE")
}
