@file:JvmName("LocationKt")

package com.vallato.core.model

/** The name of the place, else its address; null when it has neither. */
val Location.displayName: String?
    get() = name?.takeIf { it.isNotBlank() } ?: address?.takeIf { it.isNotBlank() }
