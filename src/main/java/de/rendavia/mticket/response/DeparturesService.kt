package de.rendavia.mticket.response

/** Departures of nearby stops come from [TransitApi3]. */
typealias DeparturesService = TransitApi3
