package com.vallato.core.model

import com.squareup.moshi.Json

/** Body of the batch update: the terms of several providers at once. */
data class UpdateBatchProviderTerms(
    @Json(name = "providers")
    val providers: List<UpdateProviderTerms>
)
