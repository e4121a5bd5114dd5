@file:JvmName("TransitArgumentsKt")

package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * Fragment argument delegates under the names the transit screens use. The Bundle key is the
 * given key, else the property name; the values are kept in the fragment's arguments, so they
 * survive recreation.
 */

fun <T> argumentProperty(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> requiredArgument(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> args(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> parcelableArg(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> parcelableArgs(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

/** Set once when the screen is created and read afterwards. */
fun <T> createOnce(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun stringArg(key: String? = null): ReadWriteProperty<Fragment, String> = argument(key)

fun <T> listArg(key: String? = null): ReadWriteProperty<Fragment, List<T>> = listArgument(key)

/** An Int argument that reads as [defaultValue] until one is set. */
fun intArgumentLazy(key: String? = null, defaultValue: () -> Int): ReadWriteProperty<Fragment, Int> {
    val stored = nullableArgument<Int>(key)
    return object : ReadWriteProperty<Fragment, Int> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int =
            stored.getValue(thisRef, property) ?: defaultValue()

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) =
            stored.setValue(thisRef, property, value)
    }
}
