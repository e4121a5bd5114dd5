/*
 * Property delegates that keep a fragment's fields in its arguments Bundle, so a value set before
 * the fragment is shown is still there after recreation. Each delegate uses the given key, or the
 * property name when the key is null. Writes go through writeArgument, which creates the Bundle on
 * first use. Required forms throw IllegalArgumentException through argThrow when the value is
 * absent, and nullable forms fall back to the default lambda of BundleArgument. The other typed
 * forms pass on to FragmentArgsKt.
 */
@file:JvmName("FragmentArgumentDelegatesKt")

package de.rendavia.mticket.response

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over a fragment's arguments. The Bundle key is the given key, else the
 * property name. The typed forms hand on to [FragmentArgsKt].
 */

/** A null is kept under its key, so that a nullable required argument set to null reads back as null. */
private fun Fragment.writeArgument(name: String, value: Any?) {
    // The new Bundle is assigned back to arguments before it is filled, so later reads find the
    // same Bundle.
    val arguments = arguments ?: Bundle().also { arguments = it }
    // bundleOf picks the put method from the runtime type of value; a null value is stored as a
    // null under the key.
    arguments.putAll(bundleOf(name to value))
}

private class BundleArgument<T>(private val key: String?, private val default: () -> T) : ReadWriteProperty<Fragment, T> {
    /**
     * A missing key and a stored null both read as default(). Because of erasure the cast is
     * unchecked, so a value of the wrong type fails only where it is used.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(key ?: property.name) as T? ?: default()

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
        thisRef.writeArgument(key ?: property.name, value)
}

/**
 * Returns Nothing, so callers can use it after an elvis or inside an if as a branch that never
 * completes.
 */
fun argThrow(property: KProperty<*>): Nothing = throw IllegalArgumentException("Missing ${property.name}")

/** A required argument of any type a Bundle holds. */
fun <T> argument(key: String? = null): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        // This checks containsKey, so a key stored with null returns null cast to T, while an
        // absent key throws. The message uses the property name, not the key: with key "x" absent
        // on property title, it reads "Missing title".
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val name = key ?: property.name
            val arguments = thisRef.arguments
            if (arguments == null || !arguments.containsKey(name)) argThrow(property)
            return arguments.get(name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
            thisRef.writeArgument(key ?: property.name, value)
    }

/**
 * Both nullable forms share BundleArgument with a null default; the Parcelable bound only narrows
 * T.
 */
fun <T> nullableArgument(key: String? = null): ReadWriteProperty<Fragment, T?> = BundleArgument(key) { null }

fun <T : Parcelable> nullableParcelableArgument(key: String? = null): ReadWriteProperty<Fragment, T?> = BundleArgument(key) { null }

fun stringArgument(key: String? = null): ReadWriteProperty<Fragment, String> = argument(key)

/**
 * An absent or null list reads as an empty list, never as null.
 */
fun <T> listArgument(key: String? = null): ReadWriteProperty<Fragment, List<T>> = BundleArgument(key) { emptyList() }

fun booleanArgument(key: String? = null, defaultValue: Boolean = false) = FragmentArgsKt.booleanArgument(key, defaultValue)

fun intArgument(key: String? = null, defaultValue: Int = 0): ReadWriteProperty<Fragment, Int> =
    FragmentArgsKt.intArgument(key, defaultValue)

/**
 * An enum stored by its ordinal. Under its own name: beside [intArgument] it would make every
 * `by intArgument()` ambiguous; a screen imports it as `enumIntArgument as intArgument`.
 */
inline fun <reified E : Enum<E>> enumIntArgument(key: String? = null): ReadWriteProperty<Fragment, E> =
    object : ReadWriteProperty<Fragment, E> {
        // When getIntOrNull yields null, argThrow is called. An ordinal outside enumValues is
        // treated the same way; for example, ordinal 3 of a three-constant enum throws.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): E {
            val ordinal = thisRef.arguments?.getIntOrNull(key ?: property.name) ?: argThrow(property)
            return enumValues<E>().getOrNull(ordinal) ?: argThrow(property)
        }

        // Stores the ordinal with putInt rather than writeArgument. Reordering the enum's
        // constants changes which constant a stored ordinal reads back as.
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: E) {
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            arguments.putInt(key ?: property.name, value.ordinal)
        }
    }

fun nullableIntArgument(key: String? = null) = FragmentArgsKt.nullableIntArgument(key)

fun nullableStringArgument(key: String? = null) = FragmentArgsKt.nullableStringArgument(key)

fun requiredStringArgument(key: String? = null) = FragmentArgsKt.requiredStringArgument(key)

fun <T : Parcelable> parcelableArgument(key: String? = null, defaultValue: T? = null) =
    FragmentArgsKt.parcelableArgument<T>(key, defaultValue)

fun <T : Parcelable> requiredParcelableArgument(key: String? = null) = FragmentArgsKt.requiredParcelableArgument<T>(key)

fun <T : Parcelable> parcelableListArgument(key: String? = null, defaultValue: List<T> = emptyList()) =
    FragmentArgsKt.parcelableListArgument<T>(key, defaultValue)

fun <T> Fragment.fragmentArgument(key: String? = null, defaultValue: T? = null) =
    FragmentArgsKt.fragmentArgument<T>(this, key, defaultValue)

/**
 * A null Bundle gives null without calling BundleExtensionsKt.
 */
fun Bundle?.getIntOrNull(key: String): Int? = this?.let { BundleExtensionsKt.getIntOrNull(it, key) }
