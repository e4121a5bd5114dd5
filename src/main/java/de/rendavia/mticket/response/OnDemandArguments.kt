package de.rendavia.mticket.response

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * Fragment argument delegates under the names the on-demand screens use. The Bundle key is the
 * given key, else the property name; the values are kept in the fragment's arguments, so they
 * survive recreation.
 */

/** A required argument. */
fun <T> objectArgument(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> argumentOf(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> parameters(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> fragmentProperty(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

/** The screen state, kept in the arguments so a recreated screen starts from it again. */
fun <T> retainedValue(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun <T> parcelableNullableArgument(key: String? = null): ReadWriteProperty<Fragment, T> = argument(key)

fun longArgument(key: String? = null): ReadWriteProperty<Fragment, Long> = argument(key)

fun stringListArgument(key: String? = null): ReadWriteProperty<Fragment, List<String>> = listArgument(key)

/** An argument that may be absent: it reads as null then. */
fun <T> optionalArgument(key: String? = null): ReadWriteProperty<Fragment, T?> = nullableArgument(key)

fun <T> nullableObjectArgument(key: String? = null): ReadWriteProperty<Fragment, T?> = nullableArgument(key)

fun <T> parcelableStateArgument(key: String? = null): ReadWriteProperty<Fragment, T?> = nullableArgument(key)

fun optionalStringArgument(key: String? = null): ReadWriteProperty<Fragment, String?> = nullableArgument(key)

fun nullableIntArg(key: String? = null): ReadWriteProperty<Fragment, Int?> = nullableArgument(key)

fun intNullableArgument(key: String? = null): ReadWriteProperty<Fragment, Int?> = nullableArgument(key)

/** Ends a read of an argument that is not there. */
fun missingArgument(property: KProperty<*>): Nothing = argThrow(property)

/** A boolean argument that reads as defaultValue until it is set. */
fun booleanArg(key: String? = null, defaultValue: Boolean = false): ReadWriteProperty<Fragment, Boolean> =
    BooleanArgument(key, defaultValue)

fun booleanArgumentOf(key: String? = null, default: Boolean = false): ReadWriteProperty<Fragment, Boolean> =
    BooleanArgument(key, default)

/** A boolean argument that must have been set. */
fun nonNullBooleanArgument(key: String? = null): ReadWriteProperty<Fragment, Boolean> = argument(key)

/** An enum argument, stored by its ordinal. */
inline fun <reified E : Enum<E>> enumArg(key: String? = null): ReadWriteProperty<Fragment, E> = enumIntArgument(key)

private class BooleanArgument(private val key: String?, private val default: Boolean) : ReadWriteProperty<Fragment, Boolean> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean =
        thisRef.arguments?.getBoolean(key ?: property.name, default) ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putBoolean(key ?: property.name, value)
    }
}
