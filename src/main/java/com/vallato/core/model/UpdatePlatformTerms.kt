package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Body of the platform terms update: the terms with their versions and whether each is accepted,
 * and the install and device that sent them. Null fields are left out of the JSON.
 */
data class UpdatePlatformTerms(
    @Named(name = "terms")
    val terms: List<VersionedTerm>,
    @Named(name = "userId")
    val userId: String? = null,
    @Named(name = "installId")
    val installId: String? = null,
    @Named(name = "deviceInfo")
    val deviceInfo: String? = null,
    @Named(name = "regionId")
    val regionId: String? = null
)
