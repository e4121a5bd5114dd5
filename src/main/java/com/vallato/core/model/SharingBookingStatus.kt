/*
 * Lists the booking states used as SharingAllowedAction's optional bookingStatus; JSON names and
 * values equal the Kotlin names.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class SharingBookingStatus(val value: String) {
  @Json(name = "RESERVED") RESERVED("RESERVED"),
  @Json(name = "LEASED") LEASED("LEASED"),
  @Json(name = "FINISHED") FINISHED("FINISHED"),
  @Json(name = "CANCELED") CANCELED("CANCELED"),
  @Json(name = "PAUSED") PAUSED("PAUSED"),
}
