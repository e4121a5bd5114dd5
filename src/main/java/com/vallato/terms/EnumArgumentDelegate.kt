/*
 * A property delegate that keeps an AnalyticTermVisibility value in a Fragment's arguments Bundle
 * as its ordinal Int. By default the key is the property name. Setting null removes the key, and
 * reading maps the stored Int back to an enum constant.
 */
package com.vallato.terms

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.router.input.AnalyticTermVisibility
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EnumArgumentDelegate(
    private val argumentName: String? = null
) : ReadWriteProperty<Fragment, AnalyticTermVisibility?> {
    /**
     * Reads the Int under the key and picks the constant at that ordinal. A missing key or an
     * out-of-range ordinal falls through to argThrow(property). Reordering the enum constants
     * changes what ordinals that are already stored mean.
     */
    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): AnalyticTermVisibility =
        (thisRef.arguments ?: Bundle()).getIntOrNull(argumentName ?: property.name)
            ?.let { AnalyticTermVisibility.values().getOrNull(it) }
            ?: argThrow(property)

    override operator fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: AnalyticTermVisibility?
    ) {
        // Unlike getValue, which reads from a throwaway empty Bundle, this attaches a new Bundle
        // when the fragment has no arguments yet.
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        if (value == null) {
            bundle.remove(argumentName ?: property.name)
        } else {
            bundle.putInt(argumentName ?: property.name, value.ordinal)
        }
    }
}
