package com.vallato.remoteconfig.flag

/**
 * Toggles solution to two things - displays recent tickets on the tab "Purchase" instead of "Home"
 * and shows global station start
 * */
enum class No_TicketMemory {
  unspecified,
  disabled, // There are no recent tickets nor favourite home location
  enabled, // There are recent tickets and you can select home station for favourite
  ;
  /**
   * Only enabled turns on both behaviours together; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
