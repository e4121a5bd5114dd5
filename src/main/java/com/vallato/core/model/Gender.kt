/*
 * Gender choices. Moshi reads and writes each one by its own name, which value repeats as a
 * string.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

public enum class Gender(public val `value`: String) {
  @Json(name = "NOT_SPECIFIED")
  NOT_SPECIFIED(`value` = "NOT_SPECIFIED"),
  @Json(name = "FEMALE")
  FEMALE(`value` = "FEMALE"),
  @Json(name = "MALE")
  MALE(`value` = "MALE"),
  @Json(name = "OTHER")
  OTHER(`value` = "OTHER"),
}
