package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Possible payment method types.
 */
enum class PaymentMethodType(val value: String) {
    /** None */
    @Json(name = "NONE")
    NONE(value = "NONE"),
    /** Credit card */
    @Json(name = "CREDIT_CARD")
    CREDIT_CARD(value = "CREDIT_CARD"),
    /** Direct debit */
    @Json(name = "DIRECT_DEBIT")
    DIRECT_DEBIT(value = "DIRECT_DEBIT"),
    /** PayPal */
    @Json(name = "PAY_PAL")
    PAY_PAL(value = "PAY_PAL"),
    /** Prepay */
    @Json(name = "PREPAY")
    PREPAY(value = "PREPAY"),
    /** Mobility budget */
    @Json(name = "MOBILITY_BUDGET")
    MOBILITY_BUDGET(value = "MOBILITY_BUDGET"),
    /**
     * User is to choose from an existing payment method, for example Apple Pay.
     */
    @Json(name = "DIGITAL_WALLET")
    DIGITAL_WALLET(value = "DIGITAL_WALLET")
}
