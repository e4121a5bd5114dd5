package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Reading a parcel uses valueOf on the constant names, so renaming one breaks that path.
 */
public enum class TravelCardStatus(public val value: String) {
    @Named(name = "UNKNOWN") UNKNOWN(value = "UNKNOWN"),
    @Named(name = "ACTIVE") ACTIVE(value = "ACTIVE"),
    @Named(name = "BLOCKED") BLOCKED(value = "BLOCKED")
}
