package com.vallato.remoteconfig.flag

/**
 * Shows a tile for active trips - ticket or ticket and transport.
 */
enum class AB_ActiveTrip {
  unspecified,
  disabled, // Option 0: control - no tile
  enabled, // Option 1: we show a tile and it is hiding above certain and last departure
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
