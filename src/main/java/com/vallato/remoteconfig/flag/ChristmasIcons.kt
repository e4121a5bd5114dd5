package com.vallato.remoteconfig.flag

/**
 * Toggles the festive version during the Christmas season
 * */
enum class ChristmasIcons {
  unspecified,
  disabled, // Option 0: Logo without a festive hat
  enabled, // Option 1: Logo with a festive hat
  ;
  /**
   * Only enabled shows the hat; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
