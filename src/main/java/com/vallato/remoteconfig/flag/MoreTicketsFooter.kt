package com.vallato.remoteconfig.flag

/**
 * Shows a button "get more tickets" below the ticket list
 */
enum class MoreTicketsFooter {
  unspecified,
  disabled, // Option 0: No button or footer
  enabled, // Option 1: Below the list on the ticket tab there is a button to "get more tickets"
  ;
  /**
   * Only the enabled constant counts; unspecified behaves like disabled.
   */
  fun enabled(): Boolean = this == enabled
}
