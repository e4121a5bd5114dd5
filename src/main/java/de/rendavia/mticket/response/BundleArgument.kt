package de.rendavia.mticket.response

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument that always has a value: the first read stores [initial] in the arguments,
 * so a value changed in place (a calendar the picker sets) is kept with them; a stored null reads
 * as [default]. The key is the given key, else the property name.
 */
fun <T> bundleArgument(key: String? = null, default: T, initial: T = default): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val name = key ?: property.name
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            if (!arguments.containsKey(name)) {
                arguments.putAll(bundleOf(name to initial))
                return initial
            }
            return arguments.get(name) as T? ?: default
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            arguments.putAll(bundleOf((key ?: property.name) to value))
        }
    }
