package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Origin of a payment method.
 */
enum class PaymentMethodOrigin(val value: String) {
    /** Payment method is defined by the provider. */
    @Named(name = "PROVIDER")
    PROVIDER(value = "PROVIDER"),
    /** Payment method is Google Pay. */
    @Named(name = "GOOGLE_PAY")
    GOOGLE_PAY(value = "GOOGLE_PAY"),
    /** Payment method is Apple Pay. */
    @Named(name = "APPLE_PAY")
    APPLE_PAY(value = "APPLE_PAY")
}
