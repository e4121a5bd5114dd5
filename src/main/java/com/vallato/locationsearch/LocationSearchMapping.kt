@file:JvmName("LocationSearchMappingFunctions")

package com.vallato.locationsearch

import com.vallato.analytics.PlaceType
import com.vallato.core.model.AutoCompleteLocation
import com.vallato.core.model.Location
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.model.MyPlace

// Kotlin forms of the mappings in LocationSearchMappingKt, as the screens call them.

/** A searched place; [type] says whether it is a plain place, home, work or the current location. */
fun Location.toSearchOutput(type: LocationSearchOutput.Type = LocationSearchOutput.Type.OTHER): LocationSearchOutput =
    LocationSearchMappingKt.toSearchOutput(this, type)

fun Location.toLocationSearchOutput(type: LocationSearchOutput.Type = LocationSearchOutput.Type.OTHER): LocationSearchOutput =
    toSearchOutput(type)

fun MyPlace.toSearchOutput(rawLocationSearchId: String): LocationSearchOutput =
    LocationSearchMappingKt.myPlaceToSearchOutput(this, rawLocationSearchId)

/** The place as a recent-search entry, or null when it has no name to show. */
fun Location.locationToAutoComplete(): AutoCompleteLocation? = LocationSearchMappingKt.locationToAutoComplete(this)

fun Location.toAutoComplete(): AutoCompleteLocation? = locationToAutoComplete()

fun LocationSearchInput.toAnalyticsOrigin(): PlaceType = LocationSearchMappingKt.toAnalyticsOrigin(this)

@JvmName("analyticsOriginOf")
fun toAnalyticsOrigin(input: LocationSearchInput): PlaceType = input.toAnalyticsOrigin()

fun FavoriteLocation.toAutoCompleteLocation(): AutoCompleteLocation = LocationSearchMappingKt.favoriteToAutoComplete(this)

/** [element] first, then the list without entries equal to it. */
fun List<AutoCompleteLocation>.prependDistinct(element: AutoCompleteLocation): List<AutoCompleteLocation> =
    LocationSearchMappingKt.prependDistinct(this, element)
