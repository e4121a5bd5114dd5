package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Each constant's value and Json name equal the constant name itself.
 */
enum class VerificationStatus(val value: String) {
  @Json(name = "NOT_VERIFIED") NOT_VERIFIED(value = "NOT_VERIFIED"),
  @Json(name = "VERIFIED") VERIFIED(value = "VERIFIED"),
  @Json(name = "PENDING") PENDING(value = "PENDING"),
  @Json(name = "FAILED") FAILED(value = "FAILED")
}
