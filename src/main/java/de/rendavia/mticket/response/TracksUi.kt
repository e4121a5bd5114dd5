package de.rendavia.mticket.response

import com.vallato.core.model.ScheduleWithTracks
import com.vallato.pt.stopdepartures.StopDeparturesState

/**
 * What the track list (timetables tab) of a stop shows.
 */
sealed class TracksUi {

    object Idle : TracksUi()

    data class Error(val error: StopDeparturesState) : TracksUi()

    data class Loaded(val schedules: List<ScheduleWithTracks>) : TracksUi()
}
