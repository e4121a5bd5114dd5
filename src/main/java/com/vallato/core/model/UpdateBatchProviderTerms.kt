package com.vallato.core.model

import de.rendavia.mticket.response.Named

/** Body of the batch update: the terms of several providers at once. */
data class UpdateBatchProviderTerms(
    @Named(name = "providers")
    val providers: List<UpdateProviderTerms>
)
