package com.vallato.remoteconfig.flag

/**
 * Shows a button for active trips - ticket or ticket and transport.
 */
enum class ActiveTripTracking {
  unspecified,
  disabled, // Option 0: control - no tile
  enabled, // Option 1: we show a tile for tracking
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
