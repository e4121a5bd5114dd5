package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each value string equals its constant name, so value and name stay interchangeable only while
 * they are kept identical.
 */
enum class IdentityRequirementStatus(val value: String) {
  @Named(name = "ALL_IS_WELL") ALL_IS_WELL("ALL_IS_WELL"),
  @Named(name = "PENDING") PENDING("PENDING"),
  @Named(name = "DECLINED") DECLINED("DECLINED"),
  @Named(name = "EXPIRED") EXPIRED("EXPIRED"),
  @Named(name = "NOT_SUBMITTED") NOT_SUBMITTED("NOT_SUBMITTED")
}
