/*
 * Lists the booking actions; each constant's JSON name and value string equal its Kotlin name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class SharingBookingAction(val value: String) {
  @Json(name = "RESERVE") RESERVE("RESERVE"),
  @Json(name = "LEASE") LEASE("LEASE"),
  @Json(name = "FINISH") FINISH("FINISH"),
  @Json(name = "CANCEL") CANCEL("CANCEL"),
  @Json(name = "PAUSE") PAUSE("PAUSE"),
}
