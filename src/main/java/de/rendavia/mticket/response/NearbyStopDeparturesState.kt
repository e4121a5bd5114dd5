/*
 * Keeps the state of a stop's nearby departures, tracks, walk path and map camera as an immutable
 * value, and reduce returns a new copy for each NearbyEvent. Departure and track results are
 * cached raw and filtered by the selected filter items, so a filter tap can rebuild both UI models
 * without a new fetch. Work such as finding a walk path or opening another screen is requested by
 * setting effect; the caller handles it and sends Ready, which clears it. The map camera target is
 * the decoded walk path with the stop appended.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.ScheduleWithTracks
import com.vallato.core.model.StopDeparturesResponse
import com.vallato.core.model.WalkPath
import com.vallato.core.model.WalkPathResponse
import com.vallato.core.model.distanceMetersTo
import com.vallato.core.model.getNowMillis
import com.vallato.map.model.MapCameraState
import com.vallato.pt.stopdepartures.StopDeparturesState
import de.rendavia.mticket.response.StopDeparturesState as TracksUi

/**
 * State of the nearby stop departures screen, reduced from [NearbyEvent]s.
 *
 * Holds the UI data models ([DeparturesUi], [TracksUi]) directly.
 */
data class NearbyStopDeparturesState(
    // One-shot effect (null = no pending effect)
    val effect: NearbyEffect? = null,
    // Filter
    val ptStopFilterItems: List<PtStopFilterItem>,
    // UI data
    val departuresUi: DeparturesUi = DeparturesUi.Loading,
    val tracksUi: TracksUi = TracksUi.Idle.instance,
    // Walk path + map
    val walkPath: WalkPath? = null,
    val mapCameraState: MapCameraState? = null,
    val mapCameraTarget: List<LatLng>? = null,
    val fetchingWalkPath: Boolean = false,
    // Navigation
    val skipTimesFragment: Boolean,
    val stopLocation: LatLng,
    // Raw responses (needed for filter re-evaluation and nowMillis extraction)
    val lastDeparturesResponse: StopDeparturesResponse? = null,
    val lastTracksResponse: List<ScheduleWithTracks>? = null,
) : Reducer<NearbyStopDeparturesState, NearbyEvent> {

    // ── Computed properties ──

    /** True before the first tracks result */
    val hasNoLastTracks: Boolean get() = lastTracksResponse == null

    /**
     * Decodes the path's polyline shape and appends the stop as the last point; with no path or no
     * shape the result holds only the stop, so the camera still has a target.
     */
    private fun pathShapeWithStop(path: WalkPath?): List<LatLng> {
        val shapePoints = path?.shape?.let { decodePolyline(it) } ?: emptyList()
        return shapePoints + stopLocation
    }

    /**
     * Each branch returns either this unchanged or a copy; nothing is mutated, so the caller must
     * keep the returned value as the new state.
     */
    override fun reduce(event: NearbyEvent): NearbyStopDeparturesState = when (event) {
        is NearbyEvent.DeparturesUpdated -> {
            when (val result = event.result) {
                is Result.Success -> {
                    val response = result.data
                    // A departure is kept only if its schedule id equals the id of some selected
                    // filter item; with no item selected every departure is dropped and the screen
                    // shows Empty.
                    val selectedFilters = ptStopFilterItems.filter { it.isSelected }
                    val stopDepartures = response.stopDepartures.copy(
                        scheduleDepartures = response.stopDepartures.scheduleDepartures.filter { departure ->
                            selectedFilters.any { PtStopFilterItemIds.idOf(it) == ScheduleIds.idOf(departure.schedule) }
                        }
                    )
                    // lastDeparturesResponse stores the unfiltered response so that
                    // FilterItemTapped can filter it again later.
                    copy(
                        departuresUi = if (stopDepartures.scheduleDepartures.isEmpty()) {
                            DeparturesUi.Error(StopDeparturesState.Empty)
                        } else {
                            DeparturesUi.Loaded(response.realtimeResponseId, stopDepartures)
                        },
                        lastDeparturesResponse = response,
                    )
                }

                is Result.Failure -> {
                    // A canceled request keeps the current state, so a superseded fetch does not
                    // replace shown data with a network error.
                    if (!result.error.isCanceled) {
                        copy(departuresUi = DeparturesUi.Error(StopDeparturesState.Network))
                    } else {
                        this
                    }
                }
            }
        }

        is NearbyEvent.TracksUpdated -> {
            when (val result = event.result) {
                is Result.Success -> {
                    val selectedFilters = ptStopFilterItems.filter { it.isSelected }
                    // Same id match as for departures: a schedule is kept only when some selected
                    // filter item has its id.
                    val stopDepartures = result.data.filter { scheduleWithTracks ->
                        selectedFilters.any {
                            PtStopFilterItemIds.idOf(it) == ScheduleIds.idOf(scheduleWithTracks.schedule)
                        }
                    }
                    // Loaded needs at least one kept schedule with a non-empty track list; kept
                    // schedules that all have empty track lists still give Empty.
                    // lastTracksResponse stores the unfiltered data.
                    copy(
                        tracksUi = if (stopDepartures.any { it.tracks.isNotEmpty() }) {
                            TracksUi.Loaded(stopDepartures)
                        } else {
                            TracksUi.Error(StopDeparturesState.Empty)
                        },
                        lastTracksResponse = result.data,
                    )
                }

                is Result.Failure -> {
                    if (!result.error.isCanceled) {
                        copy(tracksUi = TracksUi.Error(StopDeparturesState.Network))
                    } else {
                        this
                    }
                }
            }
        }

        is NearbyEvent.FilterItemTapped -> {
            // Despite its name, this list holds the items that are not selected; alreadySelected
            // is the tapped item if it is among them.
            val selectedItems = ptStopFilterItems.filter { !it.isSelected }
            val alreadySelected = selectedItems.firstOrNull {
                PtStopFilterItemIds.idOf(it) == PtStopFilterItemIds.idOf(event.item)
            }
            // Example with items A, B, C all selected: tapping B leaves only B selected. Tapping B
            // again, with exactly two of three unselected and B not among them, selects all.
            // Tapping A instead flips A, giving A and B. The toggle flips event.item.isSelected,
            // so the event must carry the item's current selection.
            val updatedFilters = if (selectedItems.isEmpty()) {
                // Deselect all, select only the clicked one
                ptStopFilterItems.map { it.copy(isSelected = false) }.replace(
                    item = event.item.copy(isSelected = true),
                    predicate = { PtStopFilterItemIds.idOf(it) == PtStopFilterItemIds.idOf(event.item) },
                )
            } else if (selectedItems.size == ptStopFilterItems.size - 1 && alreadySelected == null) {
                // Only one other item is deselected — select all
                ptStopFilterItems.map { it.copy(isSelected = true) }
            } else {
                // Toggle the clicked item
                ptStopFilterItems.replace(
                    item = event.item.copy(isSelected = !event.item.isSelected),
                    predicate = { PtStopFilterItemIds.idOf(it) == PtStopFilterItemIds.idOf(event.item) },
                )
            }

            // Re-evaluate with cached responses
            val selectedFilters = updatedFilters.filter { it.isSelected }
            val stopDepartures = lastDeparturesResponse?.stopDepartures?.copy(
                scheduleDepartures = lastDeparturesResponse.stopDepartures.scheduleDepartures.filter { scheduleDeparture ->
                    selectedFilters.any {
                        PtStopFilterItemIds.idOf(it) == ScheduleIds.idOf(scheduleDeparture.schedule)
                    }
                }
            )
            val filteredTracks = lastTracksResponse?.filter { scheduleWithTracks ->
                selectedFilters.any {
                    PtStopFilterItemIds.idOf(it) == ScheduleIds.idOf(scheduleWithTracks.schedule)
                }
            }

            copy(
                ptStopFilterItems = updatedFilters,
                departuresUi = when {
                    // isNullOrEmpty is also true when there is no cached response, so that case
                    // shows Empty as well. In the Loaded case, the realtime id is taken from the
                    // current Loaded state, or the literal default if there is none.
                    stopDepartures?.scheduleDepartures.isNullOrEmpty() ->
                        DeparturesUi.Error(StopDeparturesState.Empty)

                    stopDepartures == null -> departuresUi

                    else -> DeparturesUi.Loaded(
                        realtimeResponseId = (departuresUi as? DeparturesUi.Loaded)?.realtimeResponseId ?: "",
                        stopDepartures = stopDepartures,
                    )
                },
                tracksUi = when {
                    // Without a cached tracks result, the current tracksUi is kept, for example
                    // still Idle.
                    filteredTracks == null -> tracksUi
                    filteredTracks.any { it.tracks.isNotEmpty() } ->
                        TracksUi.Loaded(filteredTracks)

                    else -> TracksUi.Error(StopDeparturesState.Empty)
                },
            )
        }

        is NearbyEvent.Initialized -> copy(
            mapCameraTarget = if (!fetchingWalkPath) pathShapeWithStop(walkPath) else mapCameraTarget
        )

        is NearbyEvent.VisibleCenterChanged ->
            copy(mapCameraState = MapCameraState(event.visibleCenter, event.zoom))

        is NearbyEvent.MapAdapterReady -> {
            // The event's camera is used only when both center and zoom are present; otherwise the
            // previous camera state is kept.
            val cameraState = if (event.visibleCenter != null && event.zoom != null) {
                MapCameraState(event.visibleCenter, event.zoom.toFloat())
            } else {
                mapCameraState
            }
            // A walk path is requested only when the last known location is strictly under 10,000
            // m from the stop; a farther or unknown location only updates the camera.
            val fetchPath = event.lastLatLng?.takeIf { it.distanceMetersTo(stopLocation) < 10_000 }
            if (fetchPath != null) {
                // fetchingWalkPath stays true until WalkingPathFetched, and while it is set,
                // Initialized leaves mapCameraTarget untouched.
                copy(
                    mapCameraState = cameraState,
                    effect = NearbyEffect.FindWalkPath(fetchPath, stopLocation),
                    fetchingWalkPath = true,
                )
            } else {
                copy(mapCameraState = cameraState)
            }
        }

        is NearbyEvent.WalkingPathFetched -> {
            // In this case the stored walkPath is kept and the camera target is rebuilt from it.
            if (ScheduleIds.isLoading(event.result)) {
                copy(fetchingWalkPath = false, mapCameraTarget = pathShapeWithStop(walkPath))
            } else {
                // Any result that is not a Success makes path null, which clears walkPath and
                // leaves the stop as the only camera target.
                val path = (event.result as? Result.Success<WalkPathResponse>)?.data?.path
                copy(
                    fetchingWalkPath = false,
                    walkPath = path,
                    mapCameraTarget = pathShapeWithStop(path),
                )
            }
        }

        is NearbyEvent.DepartureTapped -> {
            copy(
                effect = if (skipTimesFragment) {
                    // With skipTimesFragment the trip opens directly, using the current time taken
                    // from the cached departures; if no departures response has arrived yet, the
                    // existing effect is left as it was.
                    lastDeparturesResponse?.stopDepartures?.let { stopDepartures ->
                        NearbyEffect.OpenTrip(
                            stopDepartures.getNowMillis(),
                            event.stop,
                            event.schedule,
                            event.track,
                            event.tripId,
                        )
                    } ?: effect
                } else {
                    // Otherwise the times screen opens, which is the same effect TrackTapped
                    // produces.
                    NearbyEffect.OpenTimes(event.stop, event.schedule, event.track)
                }
            )
        }

        is NearbyEvent.TrackTapped ->
            copy(effect = NearbyEffect.OpenTimes(event.stop, event.schedule, event.track))

        is NearbyEvent.LocationChanged -> {
            val location = event.lastLatLng
            // Same 10,000 m rule as MapAdapterReady; every location update within range sets a new
            // FindWalkPath effect.
            if (location != null && location.distanceMetersTo(stopLocation) < 10_000) {
                copy(
                    effect = NearbyEffect.FindWalkPath(location, stopLocation),
                    fetchingWalkPath = true,
                )
            } else {
                this
            }
        }

        is NearbyEvent.Ready -> copy(effect = null)
        // NearbyEvent is an open Java class: an event of no branch above leaves the state as it is.
        else -> this
    }

    /**
     * Its invoke operator lets callers write NearbyStopDeparturesState(selectedItem, stopLocation,
     * items, skipTimesFragment) to build an initial state, with every other field at its default.
     */
    companion object Factory {
        operator fun invoke(
            selectedItem: PtStopFilterItem?,
            stopLocation: LatLng,
            ptStopFilterItems: List<PtStopFilterItem>,
            skipTimesFragment: Boolean,
        ): NearbyStopDeparturesState {
            // When a selected item is given, all items are deselected and the one matching its id
            // is marked selected; the elvis keeps the list as given if replace yields null.
            val filterItems = if (selectedItem != null) {
                ptStopFilterItems
                    .map { it.copy(isSelected = false) }
                    .replace(
                        item = selectedItem.copy(isSelected = true),
                        predicate = { PtStopFilterItemIds.idOf(it) == PtStopFilterItemIds.idOf(selectedItem) },
                    ) ?: ptStopFilterItems
            } else {
                ptStopFilterItems
            }
            // The new state starts with departures Loading, tracks Idle, no effect, no walk path
            // and no cached responses.
            return NearbyStopDeparturesState(
                ptStopFilterItems = filterItems,
                skipTimesFragment = skipTimesFragment,
                stopLocation = stopLocation,
            )
        }
    }
}
