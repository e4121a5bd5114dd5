package de.rendavia.mticket.response

import com.squareup.moshi.Json

/**
 * The ids of the public-transport filters switched off in one subregion, as stored (JSON) in the
 * filter preferences.
 */
data class DisabledFilterIds(@Json(name = "filterIds") val filterIds: Set<String>)
