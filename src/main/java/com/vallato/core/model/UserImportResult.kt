/*
 * Lists the outcomes an import request can report. Each @Json name and each value string equals
 * its constant's name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class UserImportResult constructor(val value: String) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "USER_NOT_FOUND")
    USER_NOT_FOUND("USER_NOT_FOUND"),
    @Json(name = "EXECUTED")
    EXECUTED("EXECUTED"),
    @Json(name = "ALREADY_IMPORTED")
    ALREADY_IMPORTED("ALREADY_IMPORTED"),
    @Json(name = "EXECUTION_FAILED")
    EXECUTION_FAILED("EXECUTION_FAILED")

}
