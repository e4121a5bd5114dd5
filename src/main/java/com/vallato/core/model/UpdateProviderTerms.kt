package com.vallato.core.model

import de.rendavia.mticket.response.Named

/** Body of a provider terms update: the provider and its terms with their acceptance. */
data class UpdateProviderTerms(
    @Named(name = "providerId")
    val providerId: String,
    @Named(name = "terms")
    val terms: List<VersionedTerm>,
    @Named(name = "userId")
    val userId: String? = null
)
