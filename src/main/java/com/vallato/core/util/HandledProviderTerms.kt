/*
 * Groups a provider id with that provider's list of term records.
 */
package com.vallato.core.util

import androidx.annotation.Keep

@Keep
data class HandledProviderTerms(
    val providerId: String,
    val terms: List<HandledTerm>
)
