package de.rendavia.mticket.response

import com.squareup.moshi.Json

/**
 * The models name their JSON fields and enum constants with `@Named(name = "...")`: that is Moshi's
 * `@Json`, so Moshi (and EnumDisplayNameKt) read the names. In Kotlin this alias stands before the
 * Java annotation `Named` of this package.
 */
typealias Named = Json
