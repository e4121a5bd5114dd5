package com.vallato.core.model

import de.rendavia.mticket.response.Named

enum class UserImportState constructor(val value: String) {
    @Named(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Named(name = "NOT_AVAILABLE")
    NOT_AVAILABLE("NOT_AVAILABLE"),
    @Named(name = "AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @Named(name = "EXECUTED")
    EXECUTED("EXECUTED")
}
