/*
 * Reads and writes a list of verification document types in a fragment's arguments. The list is
 * stored as a string array of enum names, under the given key or else the property name. Reading
 * maps each name back with valueOf, and writing creates the arguments bundle when there is none.
 */
package com.vallato.account.profile.identity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.core.model.VerificationDocumentType
import de.rendavia.mticket.response.argThrow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Keeps a list of document types in the fragment arguments as an array of enum names. */
class ArgumentListDelegate(
    private val key: String? = null
) : ReadWriteProperty<Fragment, List<VerificationDocumentType>> {

    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): List<VerificationDocumentType> {
        // Missing arguments fall back to an empty bundle, so an unset value reaches
        // property.argThrow() instead of failing on null.
        val bundle = thisRef.arguments ?: Bundle()
        val key = key ?: property.name
        return (bundle.getStringArray(key)
                ?.map { VerificationDocumentType.valueOf(it) }
                ?: property.argThrow())
    }

    override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: List<VerificationDocumentType>) {
        // A new bundle is attached to the fragment, or the written array would be lost.
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = key ?: property.name
        bundle.putStringArray(key, value.map { it.name }.toTypedArray())
    }

}
