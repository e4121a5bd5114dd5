package de.rendavia.mticket.response

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument that may be missing: it then reads as [defaultValue]. The Bundle key is
 * [key], else the property name.
 */
fun <T> argumentOrDefault(defaultValue: T? = null, key: String? = null): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            (thisRef.arguments?.get(key ?: property.name) ?: defaultValue) as T

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            if (value == null) arguments.remove(name) else arguments.putAll(bundleOf(name to value))
        }
    }
