package de.rendavia.mticket.response

import com.vallato.core.model.Stop

/** The ticket search screen: the two stops and the result list. */
data class SearchUiModel(
    val origin: Stop?,
    val destination: Stop?,
    val products: SearchViewState,
)
