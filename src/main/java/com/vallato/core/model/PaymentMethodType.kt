package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Possible payment method types.
 */
enum class PaymentMethodType(val value: String) {
    /** None */
    @Named(name = "NONE")
    NONE(value = "NONE"),
    /** Credit card */
    @Named(name = "CREDIT_CARD")
    CREDIT_CARD(value = "CREDIT_CARD"),
    /** Direct debit */
    @Named(name = "DIRECT_DEBIT")
    DIRECT_DEBIT(value = "DIRECT_DEBIT"),
    /** PayPal */
    @Named(name = "PAY_PAL")
    PAY_PAL(value = "PAY_PAL"),
    /** Prepay */
    @Named(name = "PREPAY")
    PREPAY(value = "PREPAY"),
    /** Mobility budget */
    @Named(name = "MOBILITY_BUDGET")
    MOBILITY_BUDGET(value = "MOBILITY_BUDGET"),
    /**
     * User is to choose from an existing payment method, for example Apple Pay.
     */
    @Named(name = "DIGITAL_WALLET")
    DIGITAL_WALLET(value = "DIGITAL_WALLET")
}
