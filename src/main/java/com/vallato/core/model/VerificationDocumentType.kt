package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each value equals its constant name, and the Named name equals both.
 */
enum class VerificationDocumentType(val value: String) {
  @Named(name = "PASSPORT") PASSPORT(value = "PASSPORT"),
  @Named(name = "ID_CARD") ID_CARD(value = "ID_CARD"),
  @Named(name = "DRIVING_LICENSE") DRIVING_LICENSE(value = "DRIVING_LICENSE");
}
