package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each value equals its constant name, which parcels also rely on.
 */
enum class MembershipRequirementStatus(val value: String) {
    @Named(name = "ALL_IS_WELL") ALL_IS_WELL("ALL_IS_WELL"),
    @Named(name = "MISSING") MISSING("MISSING")
}
