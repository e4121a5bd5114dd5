package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each value string equals its constant name, so name and value can be used interchangeably.
 */
enum class DrivingLicenceRequirementStatus(val value: String) {

    @Named(name = "ALL_IS_WELL")
    ALL_IS_WELL("ALL_IS_WELL"),

    @Named(name = "PENDING")
    PENDING("PENDING"),

    @Named(name = "DECLINED")
    DECLINED("DECLINED"),

    @Named(name = "EXPIRED")
    EXPIRED("EXPIRED"),

    @Named(name = "EXPERIENCE_MISSING")
    EXPERIENCE_MISSING("EXPERIENCE_MISSING"),

    @Named(name = "MISSING_CATEGORY")
    MISSING_CATEGORY("MISSING_CATEGORY"),

    @Named(name = "NOT_SUBMITTED")
    NOT_SUBMITTED("NOT_SUBMITTED")
}
