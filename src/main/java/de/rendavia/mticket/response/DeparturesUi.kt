/*
 * Three states of the list: loading, an error that carries a StopDeparturesState, and loaded data
 * with its realtime response id. id and departures only return the constructor fields.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.pt.stopdepartures.StopDeparturesState

/**
 * What the upcoming departures list of a stop shows.
 */
sealed class DeparturesUi {

    object Loading : DeparturesUi()

    data class Error(val reason: StopDeparturesState) : DeparturesUi()

    data class Loaded(
        val realtimeResponseId: String,
        val stopDepartures: StopWithSchedulesWithDepartures
    ) : DeparturesUi() {
        val id: String get() = realtimeResponseId

        val departures: StopWithSchedulesWithDepartures get() = stopDepartures
    }
}
