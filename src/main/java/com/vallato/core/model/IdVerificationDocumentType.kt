package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's value equals its name, so either form matches the serialized string.
 */
enum class IdVerificationDocumentType(val value: String) {
    @Named(name = "PASSPORT") PASSPORT("PASSPORT"),
    @Named(name = "ID_CARD") ID_CARD("ID_CARD")
}
