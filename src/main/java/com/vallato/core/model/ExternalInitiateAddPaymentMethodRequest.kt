package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Starts adding a payment method on the payment provider's page; the provider ends the flow on one
 * of the three redirect URLs.
 */
data class ExternalInitiateAddPaymentMethodRequest(
    @Json(name = "cancelRedirectUrl")
    val cancelRedirectUrl: String,
    @Json(name = "successRedirectUrl")
    val successRedirectUrl: String,
    @Json(name = "failRedirectUrl")
    val failRedirectUrl: String,
    @Json(name = "type")
    val type: PaymentMethodType
)
