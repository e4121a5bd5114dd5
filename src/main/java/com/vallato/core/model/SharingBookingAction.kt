package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Constant names double as parcel values through name, separate from value.
 */
enum class SharingBookingAction(val value: String) {
  @Named(name = "RESERVE") RESERVE("RESERVE"),
  @Named(name = "LEASE") LEASE("LEASE"),
  @Named(name = "FINISH") FINISH("FINISH"),
  @Named(name = "CANCEL") CANCEL("CANCEL"),
  @Named(name = "PAUSE") PAUSE("PAUSE"),
}
