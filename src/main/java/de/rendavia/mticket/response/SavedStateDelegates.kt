@file:JvmName("SavedStateDelegateProperties")

package de.rendavia.mticket.response

import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty

/**
 * A property kept in the owner's saved state, as [savedStateProperty], with a plain default value
 * read until a value is set or restored.
 */
fun <T> SavedStateRegistryOwner.savedStateDelegate(key: String? = null, defaultValue: T): ReadWriteProperty<Any, T> =
    savedStateProperty(key, lazyOf(defaultValue))
