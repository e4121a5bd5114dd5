package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The Named names and the value strings both match the constant names.
 */
enum class ProviderAccountType(val value: String) {
    @Named(name = "CONNECTED") CONNECTED("CONNECTED"),
    @Named(name = "REGISTERED") REGISTERED("REGISTERED")
}
