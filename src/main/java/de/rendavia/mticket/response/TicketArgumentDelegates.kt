package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

// Fragment argument delegates under the names the ticket, rental and activation screens use; each
// hands on to the delegates of FragmentArgumentDelegatesKt and FragmentArgsKt.

/** A required argument that the screen also writes back, e.g. its latest state. */
fun <T> mutableArgument(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun mutableStringArgument(key: String? = null): ReadWriteProperty<Fragment, String> = argument(key)

/** A screen state kept in the arguments, so a recreated screen goes on from it. */
fun <T> stateArgument(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun nullableLongArgument(key: String? = null): ReadWriteProperty<Fragment, Long?> =
    FragmentArgsKt.nullableLongArgument(key)

fun boolArgument(key: String? = null, defaultValue: Boolean = false): ReadWriteProperty<Fragment, Boolean> =
    FragmentArgsKt.booleanArgument(key, defaultValue)

fun defaultIntArgument(key: String? = null, defaultValue: Int = 0): ReadWriteProperty<Fragment, Int> =
    FragmentArgsKt.intArgument(key, defaultValue)
