/*
 * Lists the import availability states read from JSON. The @Json names and value strings equal
 * each constant's name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class UserImportState constructor(val value: String) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "NOT_AVAILABLE")
    NOT_AVAILABLE("NOT_AVAILABLE"),
    @Json(name = "AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @Json(name = "EXECUTED")
    EXECUTED("EXECUTED")
}
