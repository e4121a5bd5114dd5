/*
 * Contact kinds, each read and written as JSON by its own name, which is also kept in value.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class ContactType(val `value`: String) {
  @Json(name = "EMAIL")
  EMAIL("EMAIL"),
  @Json(name = "PHONE")
  PHONE("PHONE"),
  @Json(name = "URL")
  URL("URL"),
}
