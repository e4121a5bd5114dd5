package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Each constant's Json name and value equal the constant name; Disruption parcels use the name
 * for valueOf.
 */
enum class DisruptionSeverity(val value: String){
	@Json(name = "NOT_AFFECTED") NOT_AFFECTED("NOT_AFFECTED"),
	@Json(name = "INFORMATION") INFORMATION("INFORMATION"),
	@Json(name = "WARNING") WARNING("WARNING"),
	@Json(name = "ALERT") ALERT("ALERT")
}
