package com.vallato.remoteconfig.flag

/**
 * This controls the happiness feedback aka Feedback 2.0 experiment
 */
enum class No_SideMenuFeedback {
  unspecified,
  disabled, // Don't show any feedback feature in the side menu
  enabled, // Show an entry point for happiness button in the side menu
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
