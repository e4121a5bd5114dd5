package com.vallato.core.model

import de.rendavia.mticket.response.Named

enum class UserImportResult constructor(val value: String) {
    @Named(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Named(name = "USER_NOT_FOUND")
    USER_NOT_FOUND("USER_NOT_FOUND"),
    @Named(name = "EXECUTED")
    EXECUTED("EXECUTED"),
    @Named(name = "ALREADY_IMPORTED")
    ALREADY_IMPORTED("ALREADY_IMPORTED"),
    @Named(name = "EXECUTION_FAILED")
    EXECUTION_FAILED("EXECUTION_FAILED")

}
