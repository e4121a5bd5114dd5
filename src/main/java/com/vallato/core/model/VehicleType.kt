package com.vallato.core.model

import de.rendavia.mticket.response.Named

enum class VehicleType(val value: String) {
  @Named(name = "UNKNOWN") UNKNOWN(value = "UNKNOWN"),
  @Named(name = "CAR") CAR(value = "CAR"),
  @Named(name = "SCOOTER") SCOOTER(value = "SCOOTER"),
  @Named(name = "BIKE") BIKE(value = "BIKE"),
  @Named(name = "KICK_SCOOTER") KICK_SCOOTER(value = "KICK_SCOOTER");
}

/**
 * Only BIKE and KICK_SCOOTER count; SCOOTER and UNKNOWN are excluded. The when has no else branch,
 * so a new constant must be classified here.
 */
val VehicleType.isMicromobility get() = when (this) {
  VehicleType.BIKE,
  VehicleType.KICK_SCOOTER -> true

  VehicleType.UNKNOWN,
  VehicleType.CAR,
  VehicleType.SCOOTER -> false
}
