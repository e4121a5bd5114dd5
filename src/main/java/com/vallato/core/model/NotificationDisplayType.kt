/*
 * Lists how a notification is shown; each constant's JSON name and value equal its own name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class NotificationDisplayType(val value: String) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "BANNER")
    BANNER("BANNER"),
    @Json(name = "FULL_SCREEN")
    FULL_SCREEN("FULL_SCREEN")
}
