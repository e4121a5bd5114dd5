/*
 * Lists the states a driving licence requirement can take. Each constant's Json name and value
 * match its own name, so the JSON strings and the names DrivingLicenceRequirement writes to
 * Parcels are the same.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class DrivingLicenceRequirementStatus(val value: String) {

    @Json(name = "ALL_IS_WELL")
    ALL_IS_WELL("ALL_IS_WELL"),

    @Json(name = "PENDING")
    PENDING("PENDING"),

    @Json(name = "DECLINED")
    DECLINED("DECLINED"),

    @Json(name = "EXPIRED")
    EXPIRED("EXPIRED"),

    @Json(name = "EXPERIENCE_MISSING")
    EXPERIENCE_MISSING("EXPERIENCE_MISSING"),

    @Json(name = "MISSING_CATEGORY")
    MISSING_CATEGORY("MISSING_CATEGORY"),

    @Json(name = "NOT_SUBMITTED")
    NOT_SUBMITTED("NOT_SUBMITTED")
}
