/*
 * Keeps a ManualStep in a fragment's arguments bundle as its ordinal, under the given name or else
 * the property name, and turns the ordinal back into the constant on read.
 */
package com.vallato.onboarding.manuals

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getIntOrNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores a [ManualStep] in the fragment arguments by its ordinal.
 */
internal class EnumArgumentDelegate(
  private val argumentName: String? = null,
) : ReadWriteProperty<Fragment, ManualStep> {

  /**
   * Reading never attaches a new Bundle; a missing key or an ordinal with no constant (5 when
   * there are three values, as getOrNull gives null) falls through to argThrow(property).
   */
  override operator fun getValue(thisRef: Fragment, property: KProperty<*>): ManualStep =
    (thisRef.arguments ?: Bundle())
      .getIntOrNull(argumentName ?: property.name)
      ?.let { index -> ManualStep.values().getOrNull(index) }
      ?: argThrow(property)

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: ManualStep) {
    // The new Bundle is attached to the fragment before writing, so the stored ordinal is there
    // for the next read.
    val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
    val key = argumentName ?: property.name
    value?.let { arguments.putInt(key, it.ordinal) } ?: arguments.remove(key)
  }
}
