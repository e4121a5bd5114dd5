@file:JvmName("FragmentValueDelegatesKt")

package de.rendavia.mticket.response

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * Fragment fields kept in the fragment's arguments under the property name, so that values set on
 * a fresh instance before it is shown are still there after the fragment is recreated.
 */

fun stringValue(): ReadWriteProperty<Fragment, String> = argument()

fun nullableString(): ReadWriteProperty<Fragment, String?> = nullableArgument()

fun nullableInt(): ReadWriteProperty<Fragment, Int?> = nullableArgument()

fun booleanValue(): ReadWriteProperty<Fragment, Boolean> = object : ReadWriteProperty<Fragment, Boolean> {
    private val delegate = nullableArgument<Boolean>()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean = delegate.getValue(thisRef, property) ?: false

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) = delegate.setValue(thisRef, property, value)
}

fun <T : Parcelable> nullableData(): ReadWriteProperty<Fragment, T?> = nullableParcelableArgument()

/**
 * A variable whose first value comes from [initializer], taken on the first read unless a value
 * was set before.
 */
fun <T> lazyVar(initializer: () -> T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    private var value: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === Unset) value = initializer()
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** Like [lazyVar], and [onChange] runs with each value that is set. */
fun <T> observableLazyVar(initializer: () -> T, onChange: (T) -> Unit): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        private val delegate = lazyVar(initializer)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.getValue(thisRef, property)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            delegate.setValue(thisRef, property, value)
            onChange(value)
        }
    }

private object Unset
