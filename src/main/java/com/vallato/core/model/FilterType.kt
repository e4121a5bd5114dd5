/*
 * Selection modes a filter can have. Moshi reads and writes each constant by its own name, which
 * value also holds.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

public enum class FilterType(public val `value`: String) {
  @Json(name = "SINGLE_SELECTION")
  SINGLE_SELECTION(`value` = "SINGLE_SELECTION"),
  @Json(name = "MULTI_SELECTION")
  MULTI_SELECTION(`value` = "MULTI_SELECTION"),
  @Json(name = "TOGGLE_SELECTION")
  TOGGLE_SELECTION(`value` = "TOGGLE_SELECTION"),
}
