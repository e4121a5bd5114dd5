package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Wire names map one-to-one onto constants; NONE is the explicit no-action value.
 */
enum class NotificationOnClickAction(val value: String) {
    @Named(name = "NONE")
    NONE("NONE"),
    @Named(name = "OPEN_DEEP_LINK")
    OPEN_DEEP_LINK("OPEN_DEEP_LINK"),
    @Named(name = "OPEN_WEB_URL")
    OPEN_WEB_URL("OPEN_WEB_URL"),
    @Named(name = "OPEN_FULL_SCREEN")
    OPEN_FULL_SCREEN("OPEN_FULL_SCREEN")
}
