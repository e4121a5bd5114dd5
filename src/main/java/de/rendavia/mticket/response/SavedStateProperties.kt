@file:JvmName("SavedStateProperties")

package de.rendavia.mticket.response

import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty

/**
 * A property kept in the owner's saved state under [key], or under the property's name; until a
 * value is set or restored it reads [defaultValue].
 */
fun <T> SavedStateRegistryOwner.savedStateProperty(
    key: String? = null,
    defaultValue: Lazy<T>,
): ReadWriteProperty<Any, T> =
    SavedStateDelegatesKt.savedStateProperty(this, key, ValueHolder3 { defaultValue.value })
