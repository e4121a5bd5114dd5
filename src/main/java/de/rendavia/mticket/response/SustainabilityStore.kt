package de.rendavia.mticket.response

import com.vallato.core.model.SustainabilitySourceDetails

/** The stored sustainability configuration under the name the vehicle screens use. */
typealias SustainabilityStore = SustainabilityConfigStore

/**
 * Where the sustainability figures with informationId come from, as the stored configuration
 * says; null when the id is missing or the configuration has no such entry.
 */
fun SustainabilityConfigStore.sourceDetails(informationId: String?): SustainabilitySourceDetails? {
    if (informationId == null) return null
    return sustainabilityConfig?.informationItems
        ?.firstOrNull { it.informationId == informationId }
        ?.sourceDetails
}

fun SustainabilityConfigStore.sourceDetailsFor(informationId: String?): SustainabilitySourceDetails? =
    sourceDetails(informationId)
