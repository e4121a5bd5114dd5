@file:JvmName("TransitStateDelegates")

package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/*
 * Fragment argument delegates under the "state" names the nearby stops screen uses; the values are
 * kept in the fragment's arguments, so they survive recreation.
 */

/** A Boolean argument, false until one is set. */
fun booleanState(key: String? = null): ReadWriteProperty<Fragment, Boolean> = booleanArgumentOf(key)

/** An Int argument, 0 until one is set. */
fun intState(key: String? = null): ReadWriteProperty<Fragment, Int> = intArgument(key)

fun nullableStringState(key: String? = null): ReadWriteProperty<Fragment, String?> = nullableStringArgument(key)
