package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Starts adding a payment method on the payment provider's page; the provider ends the flow on one
 * of the three redirect URLs.
 */
data class ExternalInitiateAddPaymentMethodRequest(
    @Named(name = "cancelRedirectUrl")
    val cancelRedirectUrl: String,
    @Named(name = "successRedirectUrl")
    val successRedirectUrl: String,
    @Named(name = "failRedirectUrl")
    val failRedirectUrl: String,
    @Named(name = "type")
    val type: PaymentMethodType
)
