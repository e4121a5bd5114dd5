/*
 * Three track directions, each carrying a string value equal to its constant name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class TrackDirection(val value: String) {
    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    @Json(name = "FORWARD") FORWARD("FORWARD"),
    @Json(name = "BACKWARD") BACKWARD("BACKWARD")
}
