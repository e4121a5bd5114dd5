package com.vallato.core.model

import com.squareup.moshi.Json

/** Body of the default payment method change: the method that becomes the default. */
data class UpdatePaymentMethodRequest(
    @Json(name = "paymentMethodId")
    val paymentMethodId: String
)
