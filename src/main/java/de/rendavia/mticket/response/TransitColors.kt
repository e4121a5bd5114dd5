@file:JvmName("TransitColorsKt")

package de.rendavia.mticket.response

/** The colour this text names ("#RRGGBB", "RRGGBB", ...), black when it is missing or unreadable. */
fun String?.parseColor(): Int = ColorUtils.parseColor(this)

/** Same as [parseColor], under the name the disruption and route screens use. */
fun String?.toColor(): Int = ColorUtils.parseColor(this)

/** Same as [parseColor], under the name the map annotations use. */
fun String?.toColorInt(): Int = ColorUtils.parseColor(this)
