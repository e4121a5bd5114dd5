package com.vallato.core.model

import com.squareup.moshi.Json

/** Body of a provider terms update: the provider and its terms with their acceptance. */
data class UpdateProviderTerms(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "terms")
    val terms: List<VersionedTerm>,
    @Json(name = "userId")
    val userId: String? = null
)
