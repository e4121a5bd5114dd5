package com.vallato.core.model

import com.squareup.moshi.Json

/** The user after the default payment method changed, with a notice to show when there is one. */
data class UpdateDefaultPaymentMethodResponse(
    @Json(name = "user")
    val user: User,
    @Json(name = "notice")
    val notice: UiNotice? = null
)
