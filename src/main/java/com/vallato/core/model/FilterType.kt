package com.vallato.core.model

import de.rendavia.mticket.response.Named

public enum class FilterType(public val `value`: String) {
  @Named(name = "SINGLE_SELECTION")
  SINGLE_SELECTION(`value` = "SINGLE_SELECTION"),
  @Named(name = "MULTI_SELECTION")
  MULTI_SELECTION(`value` = "MULTI_SELECTION"),
  @Named(name = "TOGGLE_SELECTION")
  TOGGLE_SELECTION(`value` = "TOGGLE_SELECTION"),
}
