package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Body of the platform terms update: the terms with their versions and whether each is accepted,
 * and the install and device that sent them. Null fields are left out of the JSON.
 */
data class UpdatePlatformTerms(
    @Json(name = "terms")
    val terms: List<VersionedTerm>,
    @Json(name = "userId")
    val userId: String? = null,
    @Json(name = "installId")
    val installId: String? = null,
    @Json(name = "deviceInfo")
    val deviceInfo: String? = null,
    @Json(name = "regionId")
    val regionId: String? = null
)
