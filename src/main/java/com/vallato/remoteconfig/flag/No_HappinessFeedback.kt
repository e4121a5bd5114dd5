package com.vallato.remoteconfig.flag

/**
 * This controls the happiness feedback aka Feedback 2.0 experiment
 */
enum class No_HappinessFeedback {
  unspecified,
  disabled, // Don't show any happiness feedback
  enabled, // Prompt alongside NPS in side menu
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
