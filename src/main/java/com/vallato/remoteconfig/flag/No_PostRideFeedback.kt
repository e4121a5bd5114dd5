/*
 * Post-ride feedback flag; enabled() is true only for enabled.
 */
package com.vallato.remoteconfig.flag

enum class No_PostRideFeedback {
  unspecified,
  disabled,
  enabled,
  ;
  fun enabled(): Boolean = this == enabled
}
