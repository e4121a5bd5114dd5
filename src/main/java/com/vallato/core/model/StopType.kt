package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * The stored value matches the enum name, so renaming a constant must keep its string and Json
 * name.
 */
enum class StopType(val value: String) {

  @Json(name = "REGULAR") REGULAR("REGULAR"),
  @Json(name = "EXIT") EXIT("EXIT"),
  @Json(name = "PLATFORM") PLATFORM("PLATFORM"),
  @Json(name = "GENERIC_NODE") GENERIC_NODE("GENERIC_NODE"),
  @Json(name = "BOARDING_AREA") BOARDING_AREA("BOARDING_AREA"),
  @Json(name = "STATION") STATION("STATION");

}
