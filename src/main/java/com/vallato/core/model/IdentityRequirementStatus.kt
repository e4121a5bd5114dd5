package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Each value string equals its constant name, so value and name stay interchangeable only while
 * they are kept identical.
 */
enum class IdentityRequirementStatus(val value: String) {
  @Json(name = "ALL_IS_WELL") ALL_IS_WELL("ALL_IS_WELL"),
  @Json(name = "PENDING") PENDING("PENDING"),
  @Json(name = "DECLINED") DECLINED("DECLINED"),
  @Json(name = "EXPIRED") EXPIRED("EXPIRED"),
  @Json(name = "NOT_SUBMITTED") NOT_SUBMITTED("NOT_SUBMITTED")
}
