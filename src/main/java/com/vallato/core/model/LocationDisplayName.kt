package com.vallato.core.model

/** The display name as a property, for the Kotlin files that read it so: see getDisplayName. */
val Location.displayName: String?
    get() = getDisplayName()
