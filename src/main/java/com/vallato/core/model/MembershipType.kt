package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each value equals its constant name; parcels store the name.
 */
enum class MembershipType(val value: String) {
    @Named(name = "SWISS_PASS") SWISS_PASS("SWISS_PASS"),
    @Named(name = "TULLAVE") TULLAVE("TULLAVE")
}
