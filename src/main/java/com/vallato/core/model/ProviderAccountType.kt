package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * The Json names and the value strings both match the constant names.
 */
enum class ProviderAccountType(val value: String) {
    @Json(name = "CONNECTED") CONNECTED("CONNECTED"),
    @Json(name = "REGISTERED") REGISTERED("REGISTERED")
}
