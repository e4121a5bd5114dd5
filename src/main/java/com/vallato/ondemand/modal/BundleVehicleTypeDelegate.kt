/*
 * Stores a VehicleType in a Fragment's arguments Bundle as its enum ordinal, under the given key
 * or else the property name. It reads the value back by indexing VehicleType.values().
 */
package com.vallato.ondemand.modal

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.vallato.core.model.VehicleType

import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Keeps the vehicle type in the fragment arguments as its ordinal. */
class BundleVehicleTypeDelegate(private val key: String? = null) :
    ReadWriteProperty<Fragment, VehicleType> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType {
        val args = thisRef.arguments ?: Bundle()
        // A missing key and an out-of-range ordinal both end in argThrow. Reordering the enum
        // constants would remap ordinals that are already stored.
        return args.getIntOrNull(key ?: property.name)
            ?.let { VehicleType.values().getOrNull(it) }
            ?: argThrow(property)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType) {
        // A new Bundle is attached to the fragment when none exists, so the write is kept.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        if (value == null) {
            args.remove(key ?: property.name)
        } else {
            args.putInt(key ?: property.name, value.ordinal)
        }
    }
}
