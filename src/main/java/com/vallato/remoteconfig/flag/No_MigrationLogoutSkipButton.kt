package com.vallato.remoteconfig.flag

/**
 * Toggles skip button on the migration logout screen.
 * */
enum class No_MigrationLogoutSkipButton {
  unspecified,
  disabled, // There's no skip button
  enabled, // There's a skip button
  ;
  /**
   * Only enabled shows the button; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
