/*
 * Maps an enum-typed Fragment property onto an integer entry in the fragment's arguments Bundle.
 * It writes the constant's ordinal and reads it back by indexing into the enum's constants.
 */
package com.vallato.ondemand.account.steps

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Stores an enum fragment argument by its ordinal. */
internal inline fun <reified T : Enum<T>> argumentEnum(key: String? = null): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        // A null from getIntOrNull, or an ordinal outside the constants (for example 5 when the
        // enum has three), falls through to argThrow with the property.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            (thisRef.arguments ?: Bundle()).getIntOrNull(key ?: property.name)
                ?.let { enumValues<T>().getOrNull(it) }
                ?: argThrow(property)

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            // Attaches a new Bundle when the fragment has none, so the written value is kept.
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            value?.ordinal?.also {
                arguments.putInt(key ?: property.name, it)
            } ?: arguments.remove(key ?: property.name)
        }
    }
