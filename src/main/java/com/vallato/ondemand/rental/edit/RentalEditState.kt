/*
 * Drives a rental edit screen as an immutable state machine. reduce turns each Event into a copy
 * holding updated dates and stations, a Ui to render and an optional Effect for the host to
 * perform. Date picks and one-way pickup picks emit validation effects, and the host reports their
 * outcome back through the two ValidationReturned events, which rebuild Ui.Content. An effect
 * stays in the state across events that do not touch it, until a later event replaces it or
 * ResetClicked clears it. The outer state is parcelled by hand through writeToParcel and CREATOR,
 * while the nested Ui and Effect types use @Parcelize.
 */
package com.vallato.ondemand.rental.edit

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.LatLng
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalBookingOptions
import com.vallato.core.model.RentalListRequest
import com.vallato.core.model.RentalListResponse
import com.vallato.core.model.RentalStation
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.VehicleType
import com.vallato.ondemand.rental.setup.RentalDate
import com.vallato.ondemand.rental.setup.SetupStep
import de.rendavia.mticket.response.RentalDateFormat
import de.rendavia.mticket.response.RentalProviders
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.Result
import kotlinx.parcelize.Parcelize

/**
 * The private fields are the current selections, which reduce reads to build requests and effects.
 * Only ui and effect are public, as the outputs the screen renders or acts on. rentalEndStation
 * may be null, and rentalStartStation may also become null when a pickup check fails.
 */
data class RentalEditState(
    private val providers: List<Provider>,
    private val vehicleType: VehicleType,
    private val rentalTripMode: RentalTripMode,
    private val rentalStartDateMillis: Long,
    private val rentalEndDateMillis: Long,
    private val rentalStartStation: RentalStationWithAvailabilities?,
    private val rentalEndStation: RentalStationWithAvailabilities?,
    private val userLocation: LatLng? = null,

    val ui: Ui? = null,
    val effect: Effect? = null
) : Reducer<RentalEditState, RentalEditState.Event>, Parcelable {

    companion object {

        /**
         * Requires a start station, yet the first Ui.Content still has confirm disabled, so the
         * user must change something before ConfirmClicked appears enabled. No effect is set, so
         * opening the screen triggers nothing.
         */
        fun createInitial(
            providers: List<Provider>,
            vehicleType: VehicleType,
            rentalTripMode: RentalTripMode,
            rentalStartDateMillis: Long,
            rentalEndDateMillis: Long,
            rentalStartStation: RentalStationWithAvailabilities,
            rentalEndStation: RentalStationWithAvailabilities?,
            userLocation: LatLng?
        ): RentalEditState {
            return RentalEditState(
                providers = providers,
                vehicleType = vehicleType,
                rentalTripMode = rentalTripMode,
                rentalStartDateMillis = rentalStartDateMillis,
                rentalEndDateMillis = rentalEndDateMillis,
                rentalStartStation = rentalStartStation,
                rentalEndStation = rentalEndStation,
                userLocation = userLocation,
                ui = Ui.Content(
                    confirmEnabled = false,
                    rentalTripMode = rentalTripMode,
                    rentalStartDateMillis = rentalStartDateMillis,
                    rentalEndDateMillis = rentalEndDateMillis,
                    rentalStartStation = rentalStartStation.station,
                    rentalEndStation = rentalEndStation?.station
                )
            )
        }

        /**
         * Must read values in exactly the order writeToParcel writes them: provider count, each
         * provider, two enum names, two longs, then five nullable parcelables. Any change to one
         * side must be mirrored on the other.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RentalEditState> = object : Parcelable.Creator<RentalEditState> {

            override fun createFromParcel(source: Parcel): RentalEditState {
                return RentalEditState(
                    providers = mutableListOf<Provider>().apply {
                        // The count written first decides how many providers to read. The !!
                        // throws if a null entry comes back.
                        repeat(source.readInt()) { add(source.readParcelable<Provider>(RentalEditState::class.java.classLoader)!!) }
                    },
                    vehicleType = VehicleType.valueOf(source.readString()!!),
                    rentalTripMode = RentalTripMode.valueOf(source.readString()!!),
                    rentalStartDateMillis = source.readLong(),
                    rentalEndDateMillis = source.readLong(),
                    rentalStartStation = source.readParcelable(RentalEditState::class.java.classLoader),
                    rentalEndStation = source.readParcelable(RentalEditState::class.java.classLoader),
                    userLocation = source.readParcelable(RentalEditState::class.java.classLoader),
                    ui = source.readParcelable(RentalEditState::class.java.classLoader),
                    effect = source.readParcelable(RentalEditState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RentalEditState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One-shot requests for the host, such as opening a picker, running a validation call or
     * finishing the edit. They are parcelable so a pending request survives state saving.
     */
    sealed class Effect : Parcelable {

        /**
         * minimalDateMillis is set only for END pickers, where it holds the current start date.
         */
        @Parcelize
        data class OpenDatePicker(
            val type: RentalDate.RentalDateType,
            val rentalTripMode: RentalTripMode,
            val selectedDateMillis: Long?,
            val minimalDateMillis: Long? = null,
            val rentalBookingOptions: RentalBookingOptions?
        ) : Effect()

        /**
         * pickUpStationId is filled only for the END picker, with the current start station's id.
         */
        @Parcelize
        data class OpenStationPicker(
            val providers: List<Provider>,
            val vehicleType: VehicleType,
            val type: SetupStep,
            val rentalTripMode: RentalTripMode,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long,
            val pickUpStationId: String?
        ) : Effect()

        /**
         * Emitted only by ConfirmClicked, and only when both a start station and its provider were
         * found.
         */
        @Parcelize
        data class CompleteEditAndClose(
            val provider: Provider,
            val vehicleType: VehicleType,
            val rentalTripMode: RentalTripMode,
            val fromStation: RentalStationWithAvailabilities,
            val toStation: RentalStationWithAvailabilities?,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long
        ) : Effect()

        /**
         * returnRequest is set only for one-way trips. The reducer chains a return check when the
         * matching PickupStationValidationReturned event carries a non-null endRequest.
         */
        @Parcelize
        data class MakePickupValidation(
            val pickupRequest: RentalListRequest,
            val returnRequest: RentalListRequest? = null
        ) : Effect()

        @Parcelize
        data class MakeReturnValidation(
            val returnRequest: RentalListRequest
        ) : Effect()
    }

    /**
     * Inputs to reduce: user clicks, picker results and validation results.
     */
    sealed class Event {

        object ResetClicked : Event()

        object StartDateClicked : Event()

        object EndDateClicked : Event()

        object StartStationClicked : Event()

        object EndStationClicked : Event()

        data class RentalDatePicked(
            val rentalDate: RentalDate,
            val userLocation: LatLng?
        ) : Event()

        data class RentalStationPicked(
            val station: RentalStationWithAvailabilities,
            val pickerType: SetupStep,
            val userLocation: LatLng?
        ) : Event()

        /**
         * endRequest decides whether a return validation follows this pickup result; null ends the
         * chain.
         */
        data class PickupStationValidationReturned(
            val result: Result<RentalListResponse>,
            val endRequest: RentalListRequest?
        ) : Event()

        data class ReturnStationValidationReturned(
            val result: Result<RentalListResponse>
        ) : Event()

        object ConfirmClicked : Event()
    }

    sealed class Ui : Parcelable {

        @Parcelize
        data class Content(
            val confirmEnabled: Boolean,
            val rentalTripMode: RentalTripMode,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long?,
            val rentalStartStation: RentalStation?,
            val rentalEndStation: RentalStation?
        ) : Ui()

        /**
         * Shown while a validation runs. type names which check is running, and rentalStartStation
         * is set only after a one-way start-station pick.
         */
        @Parcelize
        data class Progress(
            val type: ProgressType,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long,
            val rentalStartStation: RentalStation? = null
        ) : Ui()
    }

    /**
     * BOTH is used when a one-way date change checks pickup and return together.
     */
    enum class ProgressType {
        PICKUP, RETURN, BOTH
    }

    /**
     * Pure: every branch returns a copy and never mutates this instance, so callers must keep the
     * returned state.
     */
    override fun reduce(event: Event): RentalEditState {
        return when (event) {
            // Only the effect is cleared. Dates, stations and ui stay as they were.
            Event.ResetClicked -> {
                copy(
                    effect = null
                )
            }
            // The start picker preselects the stored start date and has no lower bound.
            Event.StartDateClicked -> {
                copy(
                    effect = Effect.OpenDatePicker(
                        type = RentalDate.RentalDateType.START,
                        rentalTripMode = rentalTripMode,
                        selectedDateMillis = rentalStartDateMillis,
                        rentalBookingOptions = RentalProviders.getBookingOptions(providers, rentalTripMode)
                    )
                )
            }
            // The end picker preselects nothing when the stored end is before the start. For
            // example, start 1000 and end 500 give selectedDateMillis null with a minimum of 1000.
            // An end equal to the start is still preselected.
            Event.EndDateClicked -> {
                copy(
                    effect = Effect.OpenDatePicker(
                        type = RentalDate.RentalDateType.END,
                        rentalTripMode = rentalTripMode,
                        selectedDateMillis = if (rentalEndDateMillis < rentalStartDateMillis) null else rentalEndDateMillis,
                        minimalDateMillis = rentalStartDateMillis,
                        rentalBookingOptions = RentalProviders.getBookingOptions(providers, rentalTripMode)
                    )
                )
            }
            // Station pickers open only when start is strictly before end. Otherwise the previous
            // effect is kept, so equal dates open nothing.
            Event.StartStationClicked -> {
                copy(
                    effect = if (rentalStartDateMillis < rentalEndDateMillis) {
                        Effect.OpenStationPicker(
                            providers = RentalProviders.filterByTripMode(providers, rentalTripMode),
                            vehicleType = vehicleType,
                            pickUpStationId = null,
                            type = SetupStep.START,
                            rentalTripMode = rentalTripMode,
                            rentalStartDateMillis = rentalStartDateMillis,
                            rentalEndDateMillis = rentalEndDateMillis
                        )
                    } else effect
                )
            }
            // The end picker lists only the provider of the current start station. With no start
            // station the list is empty, because a provider id is non-null (joinToString's
            // transform requires it) and never equals null.
            Event.EndStationClicked -> {
                copy(
                    effect = if (rentalStartDateMillis < rentalEndDateMillis) {
                        Effect.OpenStationPicker(
                            providers = RentalProviders.filterByTripMode(providers, rentalTripMode)
                                .filter { it.id == rentalStartStation?.station?.providerId },
                            vehicleType = vehicleType,
                            pickUpStationId = rentalStartStation?.station?.id,
                            type = SetupStep.END,
                            rentalTripMode = rentalTripMode,
                            rentalStartDateMillis = rentalStartDateMillis,
                            rentalEndDateMillis = rentalEndDateMillis
                        )
                    } else effect
                )
            }
            is Event.RentalDatePicked -> {
                // Only the date matching the picked type is replaced; the other keeps its stored
                // value.
                var newStartMillis = rentalStartDateMillis
                var newEndMillis = rentalEndDateMillis
                when (event.rentalDate.type) {
                    RentalDate.RentalDateType.START -> newStartMillis = event.rentalDate.dateInMillis
                    RentalDate.RentalDateType.END -> newEndMillis = event.rentalDate.dateInMillis
                }
                val rentalEffect: Effect?
                val rentalUi: Ui
                // Validation runs only for a strictly ordered range. For example, start 1000 and
                // end 2000 validate, while 2000 and 2000 fall to the else branch.
                if (newStartMillis < newEndMillis) {
                    // getRentalRequest formats the stored dates, so both dates are overridden here
                    // with the new ones. The pickup request carries no station id.
                    val pickupRequest = getRentalRequest().copy(
                        startDate = RentalDateFormat.format(newStartMillis),
                        endDate = RentalDateFormat.format(newEndMillis),
                        userLocation = event.userLocation
                    )
                    // One-way trips also check return availability from the current start station
                    // in the same effect.
                    val returnRequest = if (rentalTripMode == RentalTripMode.ONE_WAY_TRIP) {
                        getRentalRequest().copy(
                            startDate = RentalDateFormat.format(newStartMillis),
                            endDate = RentalDateFormat.format(newEndMillis),
                            stationId = rentalStartStation?.station?.id,
                            userLocation = event.userLocation
                        )
                    } else {
                        null
                    }
                    rentalEffect = Effect.MakePickupValidation(pickupRequest, returnRequest)
                    val progressType = if (rentalTripMode == RentalTripMode.ONE_WAY_TRIP) {
                        ProgressType.BOTH
                    } else ProgressType.PICKUP
                    // No station is shown while the checks run.
                    rentalUi = Ui.Progress(
                        type = progressType,
                        rentalStartDateMillis = newStartMillis,
                        rentalEndDateMillis = newEndMillis
                    )
                } else {
                    // For an invalid range, the screen hides the end date and disables confirm,
                    // yet newEndMillis is still stored. A later EndDateClicked then opens with no
                    // preselection. Any previous effect is kept.
                    rentalEffect = effect
                    rentalUi = Ui.Content(
                        confirmEnabled = false,
                        rentalTripMode = rentalTripMode,
                        rentalStartDateMillis = newStartMillis,
                        rentalEndDateMillis = null,
                        rentalStartStation = rentalStartStation?.station,
                        rentalEndStation = rentalEndStation?.station
                    )
                }
                // userLocation is overwritten by the event's value, even when that value is null.
                copy(
                    rentalStartDateMillis = newStartMillis,
                    rentalEndDateMillis = newEndMillis,
                    userLocation = event.userLocation,
                    ui = rentalUi,
                    effect = rentalEffect
                )
            }
            is Event.RentalStationPicked -> {
                var newStartStation = rentalStartStation
                var newEndStation = rentalEndStation
                // The picker type decides which station is replaced; the other keeps its stored
                // value.
                when (event.pickerType) {
                    SetupStep.START -> newStartStation = event.station
                    SetupStep.END -> newEndStation = event.station
                }
                val rentalEffect: Effect?
                val rentalUi: Ui
                // Choosing a one-way start station triggers a return check, since the valid return
                // stations depend on where the trip begins. The new start is shown during the
                // check.
                if (rentalTripMode == RentalTripMode.ONE_WAY_TRIP && event.pickerType == SetupStep.START) {
                    // The stored dates come from getRentalRequest, and only the station id is set,
                    // to the newly chosen start.
                    val returnRequest = getRentalRequest().copy(
                        stationId = newStartStation?.station?.id
                    )
                    rentalEffect = Effect.MakeReturnValidation(returnRequest)
                    rentalUi = Ui.Progress(
                        type = ProgressType.RETURN,
                        rentalStartDateMillis = rentalStartDateMillis,
                        rentalEndDateMillis = rentalEndDateMillis,
                        rentalStartStation = newStartStation?.station
                    )
                } else {
                    // Every other pick, including any END pick, enables confirm at once with no
                    // validation and keeps the previous effect.
                    rentalEffect = effect
                    rentalUi = Ui.Content(
                        confirmEnabled = true,
                        rentalTripMode = rentalTripMode,
                        rentalStartDateMillis = rentalStartDateMillis,
                        rentalEndDateMillis = rentalEndDateMillis,
                        rentalStartStation = newStartStation?.station,
                        rentalEndStation = newEndStation?.station
                    )
                }
                copy(
                    rentalStartStation = newStartStation,
                    rentalEndStation = newEndStation,
                    userLocation = event.userLocation,
                    ui = rentalUi,
                    effect = rentalEffect
                )
            }
            is Event.PickupStationValidationReturned -> {
                // On success, the start station is kept only if its id is in the refreshed list,
                // and it is replaced by that fresh entry with its current availabilities.
                when (val result = event.result) {
                    is Result.Success -> {
                        val selectedStation = result.value.stations
                            .firstOrNull { it.station.id == rentalStartStation?.station?.id }
                        val rentalEffect: Effect?
                        val rentalUi: Ui
                        // A non-null endRequest chains the return check and shows RETURN progress.
                        // Otherwise the screen returns to content.
                        rentalEffect = event.endRequest?.let { Effect.MakeReturnValidation(it) }
                        rentalUi = event.endRequest?.let {
                            Ui.Progress(
                                type = ProgressType.RETURN,
                                rentalStartDateMillis = rentalStartDateMillis,
                                rentalEndDateMillis = rentalEndDateMillis
                            )
                        } ?: Ui.Content(
                            confirmEnabled = selectedStation != null,
                            rentalTripMode = rentalTripMode,
                            rentalStartDateMillis = rentalStartDateMillis,
                            rentalEndDateMillis = rentalEndDateMillis,
                            rentalStartStation = selectedStation?.station,
                            rentalEndStation = rentalEndStation?.station
                        )
                        // The start station is updated, possibly to null, even while a chained
                        // return check is still pending.
                        copy(
                            rentalStartStation = selectedStation,
                            ui = rentalUi,
                            effect = rentalEffect
                        )
                    }
                    is Result.Failure -> {
                        val rentalEffect: Effect?
                        val rentalUi: Ui
                        // A failed pickup check still proceeds to the chained return check. The
                        // start station is cleared either way.
                        rentalEffect = event.endRequest?.let { Effect.MakeReturnValidation(it) }
                        rentalUi = event.endRequest?.let {
                            Ui.Progress(
                                type = ProgressType.RETURN,
                                rentalStartDateMillis = rentalStartDateMillis,
                                rentalEndDateMillis = rentalEndDateMillis
                            )
                        } ?: Ui.Content(
                            confirmEnabled = false,
                            rentalTripMode = rentalTripMode,
                            rentalStartDateMillis = rentalStartDateMillis,
                            rentalEndDateMillis = rentalEndDateMillis,
                            rentalStartStation = null,
                            rentalEndStation = rentalEndStation?.station
                        )
                        copy(
                            rentalStartStation = null,
                            ui = rentalUi,
                            effect = rentalEffect
                        )
                    }
                }
            }
            is Event.ReturnStationValidationReturned -> {
                // The end station is matched by the stored end station's id. Only ui changes, and
                // the effect field is left as it was.
                when (val result = event.result) {
                    is Result.Success -> {
                        val selectedStation = result.value.stations
                            .firstOrNull { it.station.id == rentalEndStation?.station?.id }
                        // Confirm needs both a start station and a matched end. For example, a
                        // missing start disables confirm even when the end was found.
                        val rentalUi = Ui.Content(
                            confirmEnabled = rentalStartStation != null && selectedStation != null,
                            rentalTripMode = rentalTripMode,
                            rentalStartDateMillis = rentalStartDateMillis,
                            rentalEndDateMillis = rentalEndDateMillis,
                            rentalStartStation = rentalStartStation?.station,
                            rentalEndStation = selectedStation?.station
                        )
                        copy(
                            ui = rentalUi
                        )
                    }
                    is Result.Failure -> {
                        // On failure, the displayed end station is hidden and confirm is disabled;
                        // the stored selections are not touched.
                        val rentalUi = Ui.Content(
                            confirmEnabled = false,
                            rentalTripMode = rentalTripMode,
                            rentalStartDateMillis = rentalStartDateMillis,
                            rentalEndDateMillis = rentalEndDateMillis,
                            rentalStartStation = rentalStartStation?.station,
                            rentalEndStation = null
                        )
                        copy(
                            ui = rentalUi
                        )
                    }
                }
            }
            // The provider is looked up from the start station's data among the stored providers.
            // ui.confirmEnabled is not checked here.
            Event.ConfirmClicked -> {
                val provider = rentalStartStation?.station?.let { station ->
                    RentalProviders.findProviderForStation(station, providers)
                }
                // If either the start station or its provider is missing, the effect becomes null,
                // which also drops any pending effect.
                val rentalEffect = if (rentalStartStation != null && provider != null) {
                    Effect.CompleteEditAndClose(
                        provider = provider,
                        vehicleType = vehicleType,
                        rentalTripMode = rentalTripMode,
                        fromStation = rentalStartStation,
                        toStation = rentalEndStation,
                        rentalStartDateMillis = rentalStartDateMillis,
                        rentalEndDateMillis = rentalEndDateMillis
                    )
                } else {
                    null
                }
                copy(
                    effect = rentalEffect
                )
            }
        }
    }

    // Base request for all selected providers (ids joined with commas) over the current date range
    private fun getRentalRequest(): RentalListRequest {
        // Several providers are queried in one request, with their ids comma-joined; for example,
        // ids a and b give a,b. Callers copy the result to override dates, station or location.
        return RentalListRequest(
            providerId = providers.joinToString(separator = ",", transform = Provider::id),
            vehicleType = vehicleType,
            tripMode = rentalTripMode,
            startDate = RentalDateFormat.format(rentalStartDateMillis),
            endDate = RentalDateFormat.format(rentalEndDateMillis)
        )
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count comes first so CREATOR knows how many provider entries to read.
            writeInt(providers.size)
            providers.forEach {
                writeParcelable(it, flags)
            }
            // Enums are written by name and restored with valueOf.
            writeString(vehicleType.name)
            writeString(rentalTripMode.name)
            writeLong(rentalStartDateMillis)
            writeLong(rentalEndDateMillis)
            // These five may be null; readParcelable in CREATOR then returns null for the same
            // slot.
            writeParcelable(rentalStartStation, flags)
            writeParcelable(rentalEndStation, flags)
            writeParcelable(userLocation, flags)
            writeParcelable(ui, flags)
            writeParcelable(effect, flags)
        }
    }
}
