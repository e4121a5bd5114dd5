package com.vallato.core.model

import de.rendavia.mticket.response.Named

data class HappinessFeedbackRateRequest(
    @Named(name = "rating") val rating: HappinessFeedbackRating,
    @Named(name = "contactMe") val contactMe: Boolean,
    @Named(name = "comment") val comment: String? = null
)
