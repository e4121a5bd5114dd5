/*
 * A property delegate that stores a TicketSource in a fragment's arguments Bundle as an Int. It
 * reads and writes under argName, or under the property's name when argName is null.
 */
package com.vallato.tickets

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull
import kotlin.reflect.KProperty

// Keeps the tab in the fragment arguments as its ordinal
internal class SelectedTabArgument(private val argName: String? = null) {

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): TicketSource {
        val arguments = thisRef.arguments ?: Bundle()
        val name = argName ?: property.name
        // A missing key and an ordinal outside TicketSource.values() both yield null, so both end
        // in argThrow.
        return arguments.getIntOrNull(name)?.let { TicketSource.values().getOrNull(it) }
            ?: argThrow(property)
    }

    operator fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: TicketSource?,
    ) {
        // Creates and attaches an empty Bundle when the fragment has none, so the write persists.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val name = argName ?: property.name

        // Assigning null removes the key, so a later read reaches argThrow.
        if (value == null) arguments.remove(name)
        else arguments.putInt(name, value.ordinal)
    }
}
