/*
 * Both the JSON names and the value strings equal the constant names.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class IdVerificationDocumentType(val value: String) {
    @Json(name = "PASSPORT") PASSPORT("PASSPORT"),
    @Json(name = "ID_CARD") ID_CARD("ID_CARD")
}
