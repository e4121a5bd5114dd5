/*
 * Holds the state of a rental station picker and advances it through reduce, which returns a new
 * copy for each Event. The screen reads ui to render the station list and reads effect for
 * one-shot notifications. An effect stays set until a Reset event clears it. A non-null
 * loadDataTrigger asks for a fetch, which shouldLoadData turns into a request, and the response
 * comes back as RentalStationsResultReturned.
 */
package com.vallato.ondemand.rental.setup

import android.os.Parcelable
import com.vallato.core.model.LatLng
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalListRequest
import com.vallato.core.model.RentalListResponse
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.VehicleType
import com.vallato.map.model.MapCameraState
import com.vallato.networking.Status
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.format
import de.rendavia.mticket.response.isCanceled
import kotlinx.parcelize.Parcelize

/**
 * The whole state, including the loaded response and any pending effect, is Parcelable, so it can
 * be saved and restored with the screen.
 */
@Parcelize
data class RentalStationPickerState(
    internal val providers: List<Provider>,
    internal val vehicleType: VehicleType,
    internal val pickerType: SetupStep,
    internal val rentalTripMode: RentalTripMode,
    internal val rentalStartDateMillis: Long,
    internal val rentalEndDateMillis: Long,
    internal val rentalFromStationId: String?,
    private val mapCameraState: MapCameraState? = null,
    private val rentalListResponse: RentalListResponse? = null,
    private val rentalListError: Status? = null,
    internal val loadDataTrigger: Long? = null,
    internal val effect: Effect? = null
) : Reducer<RentalStationPickerState, RentalStationPickerState.Event>, Parcelable {

    /**
     * Comma-joined provider ids for the request, e.g. providers with ids "a" and "b" give "a,b".
     */
    internal val providerIds: String
        get() = providers.joinToString(",", transform = { it.id })

    /**
     * Recomputed on every access from the response, error and picker type; nothing is cached.
     */
    internal val ui: UiState
        get() {
            // Hide the rental's start station, and stations without availabilities unless picking the end station
            val stations = rentalListResponse?.stations
                ?.filter {
                    (pickerType == SetupStep.END || it.availabilities.isNotEmpty()) &&
                        it.station.id != rentalFromStationId
                }
            // Order matters here: a stored error wins even when stations were loaded, and a null
            // list means no response has arrived yet.
            return when {
                rentalListError != null -> UiState.Error(rentalListError)
                stations == null -> UiState.LoadingState
                // Empty can also mean everything was filtered out, e.g. on a non-END picker where
                // only the start station has availabilities.
                stations.isEmpty() -> UiState.EmptyState
                else -> UiState.Content(
                    stations,
                    providers = providers
                )
            }
        }

    /**
     * Returns null while no trigger is set. The trigger timestamp is paired with the request, so
     * each new trigger yields a distinct pair. The location falls back to the map camera center
     * and is null when both are missing.
     */
    internal fun shouldLoadData(userLocation: LatLng?): Pair<Long, RentalListRequest>? = loadDataTrigger?.let {
        it to RentalListRequest(
            providerId = providerIds,
            vehicleType = vehicleType,
            tripMode = rentalTripMode,
            startDate = format(rentalStartDateMillis),
            endDate = format(rentalEndDateMillis),
            stationId = rentalFromStationId,
            userLocation = userLocation ?: mapCameraState?.centerLatLng
        )
    }

    override fun reduce(event: Event): RentalStationPickerState =
        when (event) {
            is Event.ScreenStarted -> copy(
                loadDataTrigger = if (event.userLocation != null) System.currentTimeMillis() else loadDataTrigger
            )
            is Event.Reset -> copy(effect = null)
            is Event.StationSelected -> copy(
                effect = Effect.NotifyStationPicked(event.stationWithAvailabilities, pickerType)
            )
            is Event.MapStationSelected -> copy(
                // Take the walk path from the loaded station list
                effect = rentalListResponse?.stations?.firstOrNull {
                    // Matches by station id. The result of ?.path goes into let even when null, so
                    // an effect is always emitted, with a null path when no loaded station matches
                    // or nothing is loaded.
                    it.station.id == event.stationWithAvailabilities.station.id
                }?.path.let { path ->
                    Effect.NotifyStationPicked(event.stationWithAvailabilities.copy(path = path), pickerType)
                }
            )
            is Event.Refresh -> copy(
                rentalListError = null,
                loadDataTrigger = System.currentTimeMillis()
            )
            is Event.RentalStationsResultReturned -> when (val result = event.result) {
                is Result.Success -> copy(rentalListResponse = result.value)
                is Result.Failure -> if (result.status.isCanceled)
                    // A canceled request leaves the state and trigger unchanged. Any other failure
                    // stores the error and clears the trigger, so no reload happens until a
                    // Refresh or a camera move.
                    this
                else
                    copy(rentalListError = result.status, loadDataTrigger = null)
            }
            is Event.ReticleCenterChanged -> when {
                // Reloads only without a user location and when the center moved. It drops the old
                // results and error so ui shows loading. The first event always counts as a move,
                // because the stored camera starts null.
                event.userLocation == null && event.mapCameraState.centerLatLng != mapCameraState?.centerLatLng ->
                    copy(
                        mapCameraState = event.mapCameraState,
                        rentalListResponse = null,
                        rentalListError = null,
                        loadDataTrigger = System.currentTimeMillis()
                    )
                // With a known user location, the camera is stored without reloading, since the
                // request uses the user location first.
                event.mapCameraState.centerLatLng != mapCameraState?.centerLatLng ->
                    copy(mapCameraState = event.mapCameraState)
                else -> this
            }
            is Event.PickerCancelled -> copy(effect = Effect.NotifyPickerCancel(pickerType))
        }

    sealed class UiState {
        data class Content(
            val stations: List<RentalStationWithAvailabilities>,
            val providers: List<Provider>
        ) : UiState()
        data class Error(val status: Status) : UiState()
        object LoadingState : UiState()
        object EmptyState : UiState()
    }

    sealed class Event {
        /**
         * This event only sets a new trigger when a user location is given; otherwise the existing
         * trigger is kept.
         */
        data class ScreenStarted(internal val userLocation: LatLng?) : Event()
        object Reset : Event()
        object Refresh : Event()
        data class StationSelected(val stationWithAvailabilities: RentalStationWithAvailabilities) : Event()
        data class MapStationSelected(val stationWithAvailabilities: RentalStationWithAvailabilities) : Event()
        data class RentalStationsResultReturned(val result: Result<RentalListResponse>) : Event()
        data class ReticleCenterChanged(val userLocation: LatLng?, val mapCameraState: MapCameraState) : Event()
        object PickerCancelled : Event()
    }

    /**
     * Effects must be Parcelable because one can be held in the parcelled state.
     */
    sealed class Effect : Parcelable {
        @Parcelize
        data class NotifyStationPicked(
            val station: RentalStationWithAvailabilities,
            val pickerType: SetupStep,
        ) : Effect()

        @Parcelize
        data class NotifyPickerCancel(val pickerType: SetupStep) : Effect()
    }
}
