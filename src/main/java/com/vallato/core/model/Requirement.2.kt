@file:JvmName("RequirementKt")

package com.vallato.core.model

/**
 * An empty list counts as fulfilled, since all() is true with no elements.
 */
val List<Requirement>.fulfilled: Boolean
    get() = all { it.fulfilled }

/**
 * A null requirement or unset status never needs verification; the when is exhaustive, so a new
 * status will not compile until it is classified here.
 */
val DrivingLicenceRequirement?.needsVerification: Boolean
    get() = when (this?.status) {
        null -> false
        DrivingLicenceRequirementStatus.ALL_IS_WELL,
        DrivingLicenceRequirementStatus.PENDING -> false

        DrivingLicenceRequirementStatus.DECLINED,
        DrivingLicenceRequirementStatus.EXPIRED,
        DrivingLicenceRequirementStatus.EXPERIENCE_MISSING,
        DrivingLicenceRequirementStatus.MISSING_CATEGORY,
        DrivingLicenceRequirementStatus.NOT_SUBMITTED -> true
    }

val IdentityRequirement?.needsVerification: Boolean
    get() = when (this?.status) {
        null -> false
        IdentityRequirementStatus.ALL_IS_WELL,
        IdentityRequirementStatus.PENDING -> false

        IdentityRequirementStatus.DECLINED,
        IdentityRequirementStatus.EXPIRED,
        IdentityRequirementStatus.NOT_SUBMITTED -> true
    }

/**
 * True only when some requirement has a pending licence or identity; isNotEmpty is redundant with
 * any but keeps empty lists false.
 */
val List<Requirement>.pending: Boolean
    get() = isNotEmpty() && any { requirement ->
        requirement.drivingLicence?.status == DrivingLicenceRequirementStatus.PENDING ||
                requirement.identity?.status == IdentityRequirementStatus.PENDING
    }
