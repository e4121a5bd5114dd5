/*
 * Selects a 12- or 24-hour clock; is24hourFormat holds only for HOUR_24.
 */
package com.vallato.core.model

enum class TimeFormats {
  HOUR_12,
  HOUR_24;

  val is24hourFormat: Boolean
    get() = this == HOUR_24
}
