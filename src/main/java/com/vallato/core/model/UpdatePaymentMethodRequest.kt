package com.vallato.core.model

import de.rendavia.mticket.response.Named

/** Body of the default payment method change: the method that becomes the default. */
data class UpdatePaymentMethodRequest(
    @Named(name = "paymentMethodId")
    val paymentMethodId: String
)
