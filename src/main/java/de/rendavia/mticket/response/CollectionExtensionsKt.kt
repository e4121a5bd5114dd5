@file:JvmName("CollectionExtensionsKt")

package de.rendavia.mticket.response

/** Kotlin forms of [CollectionUtilsKt], and text joining. */

fun <T> Collection<T>.plusIf(condition: Boolean, element: T): List<T> = CollectionUtilsKt.plusIf(this, condition, element)

fun <T> Collection<T>.plusNotNull(element: T?): List<T> = CollectionUtilsKt.plusNotNull(this, element)

/** The parts that are not blank, joined by [separator]. */
fun joinNonBlank(vararg parts: CharSequence?, separator: CharSequence = ", "): CharSequence =
    joinNonBlank(parts, separator)

@JvmName("joinNonBlankArray")
fun joinNonBlank(parts: Array<out CharSequence?>, separator: CharSequence = ", "): CharSequence =
    parts.filterNot { it.isNullOrBlank() }.joinToString(separator)
