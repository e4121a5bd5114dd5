package com.vallato.remoteconfig.flag

/**
 * Shows an in-flow onboarding only in ticket purchase.
 * Can be customized per country.
 */
enum class AB_NewJelbiOnboarding {
  unspecified,
  disabled, // Option 0: Control
  enabled, // Option 1: We show the onboarding
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
