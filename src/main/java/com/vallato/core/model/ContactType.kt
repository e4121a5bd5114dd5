package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The value string equals each constant's name.
 */
enum class ContactType(val `value`: String) {
  @Named(name = "EMAIL")
  EMAIL("EMAIL"),
  @Named(name = "PHONE")
  PHONE("PHONE"),
  @Named(name = "URL")
  URL("URL"),
}
