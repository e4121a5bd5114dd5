/*
 * Lists what a click on a notification does; JSON names and value strings match each constant's
 * name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class NotificationOnClickAction(val value: String) {
    @Json(name = "NONE")
    NONE("NONE"),
    @Json(name = "OPEN_DEEP_LINK")
    OPEN_DEEP_LINK("OPEN_DEEP_LINK"),
    @Json(name = "OPEN_WEB_URL")
    OPEN_WEB_URL("OPEN_WEB_URL"),
    @Json(name = "OPEN_FULL_SCREEN")
    OPEN_FULL_SCREEN("OPEN_FULL_SCREEN")
}
