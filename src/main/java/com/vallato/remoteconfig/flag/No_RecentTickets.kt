package com.vallato.remoteconfig.flag

enum class No_RecentTickets {
  unspecified,
  disabled, // There are no recent tickets on the home screen
  enabled, // There are recent tickets on hte home screen
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
