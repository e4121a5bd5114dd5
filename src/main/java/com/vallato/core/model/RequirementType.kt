/*
 * Lists the nine requirement kinds that Moshi can map to and from JSON. Each constant's @Json name
 * and its value string are the same as the constant's own name.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * value always equals the constant's name, yet its type still allows null.
 */
enum class RequirementType(val value: String?) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),

    @Json(name = "TERM")
    TERM("TERM"),

    @Json(name = "PERSONAL_DETAILS")
    PERSONAL_DETAILS("PERSONAL_DETAILS"),

    @Json(name = "PHONE_NUMBER")
    PHONE_NUMBER("PHONE_NUMBER"),

    @Json(name = "ADDRESS_DETAILS")
    ADDRESS_DETAILS("ADDRESS_DETAILS"),

    @Json(name = "PAYMENT_METHOD")
    PAYMENT_METHOD("PAYMENT_METHOD"),

    @Json(name = "DRIVING_LICENCE")
    DRIVING_LICENCE("DRIVING_LICENCE"),

    @Json(name = "IDENTITY")
    IDENTITY("IDENTITY"),

    @Json(name = "MEMBERSHIPS")
    MEMBERSHIPS("MEMBERSHIPS");

}
