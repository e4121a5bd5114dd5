@file:JvmName("SharedPreferencesKotlinDelegates")

package de.rendavia.mticket.response

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

// The preference delegates of SharedPreferencesDelegatesKt as the Kotlin callers use them: on
// the preferences themselves, with the same defaults.

fun SharedPreferences.booleanPreference(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
    SharedPreferencesDelegatesKt.booleanPreference(this, key, defaultValue)

fun SharedPreferences.longPreference(key: String, defaultValue: Long = 0L): ReadWriteProperty<Any, Long> =
    SharedPreferencesDelegatesKt.longPreference(this, key, defaultValue)
