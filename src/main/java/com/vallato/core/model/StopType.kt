package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The stored value matches the enum name, so renaming a constant must keep its string and Named
 * name.
 */
enum class StopType(val value: String) {

  @Named(name = "REGULAR") REGULAR("REGULAR"),
  @Named(name = "EXIT") EXIT("EXIT"),
  @Named(name = "PLATFORM") PLATFORM("PLATFORM"),
  @Named(name = "GENERIC_NODE") GENERIC_NODE("GENERIC_NODE"),
  @Named(name = "BOARDING_AREA") BOARDING_AREA("BOARDING_AREA"),
  @Named(name = "STATION") STATION("STATION");

}
