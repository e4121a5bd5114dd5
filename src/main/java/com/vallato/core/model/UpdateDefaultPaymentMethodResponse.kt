package com.vallato.core.model

import de.rendavia.mticket.response.Named

/** The user after the default payment method changed, with a notice to show when there is one. */
data class UpdateDefaultPaymentMethodResponse(
    @Named(name = "user")
    val user: User,
    @Named(name = "notice")
    val notice: UiNotice? = null
)
