@file:JvmName("SequenceUtils")

package de.rendavia.mticket.response

/** This sequence with [element] at its end when [condition] holds and there is an element. */
fun <T : Any> Sequence<T>.appendIf(condition: Boolean, element: T?): Sequence<T> =
    if (condition && element != null) this + element else this
