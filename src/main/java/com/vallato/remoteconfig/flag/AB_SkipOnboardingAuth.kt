package com.vallato.remoteconfig.flag

/**
 * Makes skipping onboarding/tutorial actually logout the current user or not.
 */
enum class AB_SkipOnboardingAuth {
  unspecified,
  disabled, // Option 0: Control - no logout
  enabled, // Option 1: Hard Logout.
  ;
  /**
   * Only enabled triggers logout; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
