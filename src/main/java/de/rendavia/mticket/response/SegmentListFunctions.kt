package de.rendavia.mticket.response

/** The Kotlin form of [CollectionUtilsKt.plusAllNullable]: this list, then [elements] when there are any. */
fun <T> Collection<T>.plusNullable(elements: List<T>?): List<T> = CollectionUtilsKt.plusAllNullable(this, elements)

/** The Kotlin form of [CollectionUtilsKt.plusAllIf]: this list, then [elements] when [condition] holds. */
fun <T> Collection<T>.plusAllIf(condition: Boolean, elements: Collection<T>): List<T> = CollectionUtilsKt.plusAllIf(this, condition, elements)
