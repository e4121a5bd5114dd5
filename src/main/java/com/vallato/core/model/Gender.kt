package com.vallato.core.model

import de.rendavia.mticket.response.Named

public enum class Gender(public val `value`: String) {
  @Named(name = "NOT_SPECIFIED")
  NOT_SPECIFIED(`value` = "NOT_SPECIFIED"),
  @Named(name = "FEMALE")
  FEMALE(`value` = "FEMALE"),
  @Named(name = "MALE")
  MALE(`value` = "MALE"),
  @Named(name = "OTHER")
  OTHER(`value` = "OTHER"),
}
