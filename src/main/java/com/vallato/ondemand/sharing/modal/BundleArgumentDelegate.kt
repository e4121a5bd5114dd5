/*
 * Lets a fragment keep a nullable VehicleType in its arguments as a plain Int and rebuild the enum
 * from it when read.
 */
package com.vallato.ondemand.sharing.modal

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.core.model.VehicleType
import de.rendavia.mticket.response.getIntOrNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps a VehicleType in the fragment arguments as its ordinal, under the key or else the property name.
class BundleArgumentDelegate(private val key: String?) : ReadWriteProperty<Fragment, VehicleType?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType? {
        val bundle = thisRef.arguments ?: Bundle()
        val index = bundle.getIntOrNull(key ?: property.name)
        // Both a missing entry and an out-of-range number read as null; for example, a stored 9
        // with only 4 enum values gives null from getOrNull.
        return VehicleType.values().getOrNull(index ?: return null)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, vehicleType: VehicleType?) {
        // If the fragment has no arguments yet, a new bundle is attached first so the write is
        // kept.
        val bundle = thisRef.arguments ?: Bundle().apply { thisRef.arguments = this }
        val name = key ?: property.name
        // Null removes the entry, so a later read returns null instead of an old ordinal.
        if (vehicleType == null) bundle.remove(name)
        else bundle.putInt(name, vehicleType.ordinal)
    }

}
