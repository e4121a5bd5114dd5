/*
 * Holds a happiness rating, a contact-me flag and an optional comment under their JSON names.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

data class HappinessFeedbackRateRequest(
    @Json(name = "rating") val rating: HappinessFeedbackRating,
    @Json(name = "contactMe") val contactMe: Boolean,
    @Json(name = "comment") val comment: String? = null
)
