/*
 * Property delegate that keeps a VehicleType in a fragment's arguments as its ordinal, keyed by
 * the given key or else the property name.
 */
package com.vallato.ondemand.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.core.model.VehicleType
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull
import kotlin.reflect.KProperty

class VehicleTypeArgument(private val key: String? = null) {

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType {
        val args = thisRef.arguments ?: Bundle()
        // A missing key or an ordinal outside VehicleType.values() goes to argThrow.
        return args.getIntOrNull(key ?: property.name)?.let { VehicleType.values().getOrNull(it) } ?: argThrow(property)
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType?) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val name = key ?: property.name
        when (value) {
            // Setting null removes the key, so a later read goes to argThrow.
            null -> args.remove(name)
            else -> args.putInt(name, value.ordinal)
        }
    }
}
