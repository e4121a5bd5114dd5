/*
 * Stores a TimesContext in a fragment's arguments as its ordinal, keyed by the given name or else
 * by the property's name.
 */
package com.vallato.pt.times

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.missingArgument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a [TimesContext] in the fragment arguments as its ordinal.
 */
internal class EnumArgumentDelegate(
    private val argumentName: String? = null
) : ReadWriteProperty<Fragment, TimesContext> {

    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): TimesContext {
        // With no arguments an empty Bundle is read, so the lookup fails and missingArgument is
        // reached instead of a null dereference.
        val args = thisRef.arguments ?: Bundle()
        val name = argumentName ?: property.name
        // getOrNull turns an ordinal outside the enum's range into null, which also ends in
        // missingArgument.
        val result = args.getIntOrNull(name)?.let { TimesContext.values().getOrNull(it) }
        return result ?: missingArgument(property)
    }

    override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: TimesContext) {
        // A new Bundle is attached to the fragment before writing, so the value outlives this
        // call.
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        val name = argumentName ?: property.name
        if (value == null) {
            args.remove(name)
        } else {
            args.putInt(name, value.ordinal)
        }
    }
}
