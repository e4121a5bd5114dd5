package com.vallato.core.model

import de.rendavia.mticket.response.Named

enum class NotificationDisplayType(val value: String) {
    @Named(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Named(name = "BANNER")
    BANNER("BANNER"),
    @Named(name = "FULL_SCREEN")
    FULL_SCREEN("FULL_SCREEN")
}
