package com.vallato.remoteconfig.flag

enum class No_MobilityBudgets {
  unspecified,
  disabled, // Don't show any ways to interact with MobilityBudgets
  enabled, // Show entry points for MobilityBudgets users
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
