package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each entry's value matches its Named name, so renaming a constant must keep the serialized
 * string unchanged.
 */
enum class TermType(val value: String) {
  @Named(name = "UNKNOWN") UNKNOWN("UNKNOWN"),

  @Named(name = "ANALYTICS_OPT_OUT") ANALYTICS_OPT_OUT("ANALYTICS_OPT_OUT"),
  @Named(name = "PROMOTION") PROMOTION("PROMOTION"),
  @Named(name = "ANALYSIS") ANALYSIS("ANALYSIS"),
  @Named(name = "ADVERTISING") ADVERTISING("ADVERTISING");
}
