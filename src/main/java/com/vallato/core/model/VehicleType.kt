/*
 * Vehicle categories that Moshi maps from their JSON names, with a check for micromobility kinds.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class VehicleType(val value: String) {
  @Json(name = "UNKNOWN") UNKNOWN(value = "UNKNOWN"),
  @Json(name = "CAR") CAR(value = "CAR"),
  @Json(name = "SCOOTER") SCOOTER(value = "SCOOTER"),
  @Json(name = "BIKE") BIKE(value = "BIKE"),
  @Json(name = "KICK_SCOOTER") KICK_SCOOTER(value = "KICK_SCOOTER");
}

/**
 * True only for BIKE and KICK_SCOOTER; because the when is exhaustive, any new constant must be
 * placed on one side.
 */
val VehicleType.isMicromobility get() = when (this) {
  VehicleType.BIKE,
  VehicleType.KICK_SCOOTER -> true

  VehicleType.UNKNOWN,
  VehicleType.CAR,
  VehicleType.SCOOTER -> false
}
