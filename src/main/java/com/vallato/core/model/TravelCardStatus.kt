/*
 * Lists the card states; Moshi maps each JSON string to the constant with the same @Json name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

public enum class TravelCardStatus(public val value: String) {
    @Json(name = "UNKNOWN") UNKNOWN(value = "UNKNOWN"),
    @Json(name = "ACTIVE") ACTIVE(value = "ACTIVE"),
    @Json(name = "BLOCKED") BLOCKED(value = "BLOCKED")
}
