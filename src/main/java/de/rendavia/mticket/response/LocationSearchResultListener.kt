package de.rendavia.mticket.response

import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput

/**
 * Receives the place a location search screen delivers, for the input (from, to, ...) it was
 * opened for.
 */
interface LocationSearchResultListener {
    fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput)
}
