package com.vallato.remoteconfig.flag

/**
 * This controls the NPS experiment
 */
enum class No_NpsFeedback {
  unspecified,
  disabled, // Don't show any NPS feedback
  enabled, // Show the NPS retrieval at the main menu
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
