package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Each entry's value matches its Json name, so renaming a constant must keep the serialized
 * string unchanged.
 */
enum class TermType(val value: String) {
  @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),

  @Json(name = "ANALYTICS_OPT_OUT") ANALYTICS_OPT_OUT("ANALYTICS_OPT_OUT"),
  @Json(name = "PROMOTION") PROMOTION("PROMOTION"),
  @Json(name = "ANALYSIS") ANALYSIS("ANALYSIS"),
  @Json(name = "ADVERTISING") ADVERTISING("ADVERTISING");
}
