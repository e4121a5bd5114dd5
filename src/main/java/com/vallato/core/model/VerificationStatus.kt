package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's value and Named name equal the constant name itself.
 */
enum class VerificationStatus(val value: String) {
  @Named(name = "NOT_VERIFIED") NOT_VERIFIED(value = "NOT_VERIFIED"),
  @Named(name = "VERIFIED") VERIFIED(value = "VERIFIED"),
  @Named(name = "PENDING") PENDING(value = "PENDING"),
  @Named(name = "FAILED") FAILED(value = "FAILED")
}
