package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's value equals its name, the string sent and received.
 */
enum class WalkType(val value: String) {

    
    @Named(name = "REGULAR") REGULAR("REGULAR"),

    
    @Named(name = "PLATFORM") PLATFORM("PLATFORM");
    
}
