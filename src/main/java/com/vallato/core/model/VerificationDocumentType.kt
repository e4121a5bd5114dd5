package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Each value equals its constant name, and the Json name equals both.
 */
enum class VerificationDocumentType(val value: String) {
  @Json(name = "PASSPORT") PASSPORT(value = "PASSPORT"),
  @Json(name = "ID_CARD") ID_CARD(value = "ID_CARD"),
  @Json(name = "DRIVING_LICENSE") DRIVING_LICENSE(value = "DRIVING_LICENSE");
}
