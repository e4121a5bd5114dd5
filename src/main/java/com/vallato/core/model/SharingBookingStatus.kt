package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * valueOf on the reading side uses the constant name, so renaming one breaks parcels.
 */
enum class SharingBookingStatus(val value: String) {
  @Named(name = "RESERVED") RESERVED("RESERVED"),
  @Named(name = "LEASED") LEASED("LEASED"),
  @Named(name = "FINISHED") FINISHED("FINISHED"),
  @Named(name = "CANCELED") CANCELED("CANCELED"),
  @Named(name = "PAUSED") PAUSED("PAUSED"),
}
