package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Origin of a payment method.
 */
enum class PaymentMethodOrigin(val value: String) {
    /** Payment method is defined by the provider. */
    @Json(name = "PROVIDER")
    PROVIDER(value = "PROVIDER"),
    /** Payment method is Google Pay. */
    @Json(name = "GOOGLE_PAY")
    GOOGLE_PAY(value = "GOOGLE_PAY"),
    /** Payment method is Apple Pay. */
    @Json(name = "APPLE_PAY")
    APPLE_PAY(value = "APPLE_PAY")
}
