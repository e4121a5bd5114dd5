package com.vallato.routesearch.search.modal

import androidx.fragment.app.Fragment
import com.vallato.routesearch.search.RegionTime
import kotlin.properties.ReadWriteProperty

/**
 * The Kotlin form of [RegionTimeArgumentKt.regionTimeArgument]: a RegionTime kept in the fragment's
 * arguments under [key] (the property's name when null), [defaultValue] while none is stored.
 */
internal fun regionTimeArgument(key: String? = null, defaultValue: RegionTime? = null): ReadWriteProperty<Fragment, RegionTime?> =
    RegionTimeArgumentKt.regionTimeArgument(key, defaultValue)
