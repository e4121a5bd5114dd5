package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's Named name and value equal the constant name; Disruption parcels use the name
 * for valueOf.
 */
enum class DisruptionSeverity(val value: String){
	@Named(name = "NOT_AFFECTED") NOT_AFFECTED("NOT_AFFECTED"),
	@Named(name = "INFORMATION") INFORMATION("INFORMATION"),
	@Named(name = "WARNING") WARNING("WARNING"),
	@Named(name = "ALERT") ALERT("ALERT")
}
