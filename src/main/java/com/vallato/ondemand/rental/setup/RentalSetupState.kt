/*
 * Holds the user's progress through a rental setup flow as an immutable state and turns each UI
 * event into a new copy of it. The state tracks the chosen trip mode, start and end dates, and
 * start and end stations. The `reduce` method handles incoming events, and most paths pass through
 * `withNextStepEffect`, which finds the first missing choice and attaches an `Effect` telling the
 * UI which screen to show next. An effect stays in the state until a `ResetRequested` event clears
 * it. The state and every effect are `Parcelable` with hand-written `writeToParcel`/`CREATOR`
 * pairs, and each reader must consume values in exactly the order its writer produced them.
 */
package com.vallato.ondemand.rental.setup

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.StationAvailability
import com.vallato.core.model.VehicleType
import com.vallato.ondemand.rental.setup.RentalDate.RentalDateType
import com.vallato.ondemand.rental.setup.RentalSetupState.RentalSetupEvent.*
import de.rendavia.mticket.response.RentalProviders
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.hasSingleTripMode

/**
 * `providerIds` and the selections stay private, so callers only observe `effect`. The selections
 * start out null and are filled in one step at a time by `reduce`. `providerIds` is never changed
 * after creation. `vehicleType` changes only when `RentalEditConfirmed` is handled.
 */
data class RentalSetupState(
    private val providerIds: String,
    private val vehicleType: VehicleType,
    private val providers: List<Provider>? = null,
    private val rentalTripMode: RentalTripMode? = null,
    private val rentalStartDateMillis: Long? = null,
    private val rentalEndDateMillis: Long? = null,
    private val rentalStartStation: RentalStationWithAvailabilities? = null,
    private val rentalEndStation: RentalStationWithAvailabilities? = null,

    val effect: Effect? = null
) : Reducer<RentalSetupState, RentalSetupState.RentalSetupEvent>, Parcelable {

    /**
     * Picks the next screen by checking the choices in a fixed order: trip mode and providers,
     * start date, end date, start station, end station (one-way trips only), and finally the
     * rental list. The first missing choice wins. For example, take a ONE_WAY_TRIP with start
     * 1000, end 5000, a start station set and no end station. The first three checks pass, so the
     * result is an END station picker. `isFromEdit` is passed only into `OpenRentalList`.
     */
    private fun withNextStepEffect(isFromEdit: Boolean = false): RentalSetupState {
        // These local copies let the compiler smart-cast the nullable properties to non-null
        // inside the branches below.
        val providers = providers
        val rentalTripMode = rentalTripMode

        // Filtering providers by mode needs both values, so if either is missing the flow goes
        // back to the trip-mode picker.
        val effect = if (providers == null || rentalTripMode == null) {
            Effect.OpenRentalTripModePicker(vehicleType, providerIds)
        } else {
            when {
                (rentalStartDateMillis == null) -> {
                    // `skipCurrentStepOnBack` is set only for the start-date picker. It follows
                    // the same `hasSingleTripMode` check that `RentalDatePickerDismissed` uses to
                    // choose between finishing and going back.
                    Effect.OpenDatePicker(
                        rentalTripMode,
                        RentalDateType.START,
                        hasSingleTripMode(providers),
                        providers = RentalProviders.filterByTripMode(providers, rentalTripMode)
                    )
                }
                (rentalEndDateMillis == null) -> {
                    // The end-date picker receives the chosen start date. `skipCurrentStepOnBack`
                    // keeps its default of false here.
                    Effect.OpenDatePicker(
                        rentalTripMode,
                        RentalDateType.END,
                        rentalStartDateMillis = rentalStartDateMillis,
                        providers = RentalProviders.filterByTripMode(providers, rentalTripMode)
                    )
                }
                (rentalStartStation == null) -> {
                    // By this branch both dates are known to be non-null, so they are passed as
                    // plain `Long` values.
                    Effect.OpenStationPicker(
                        vehicleType = vehicleType,
                        pickerType = SetupStep.START,
                        providers = RentalProviders.filterByTripMode(providers, rentalTripMode),
                        rentalTripMode = rentalTripMode,
                        rentalStartDateMillis = rentalStartDateMillis,
                        rentalEndDateMillis = rentalEndDateMillis
                    )
                }
                (rentalTripMode == RentalTripMode.ONE_WAY_TRIP
                        && rentalEndStation == null
                        ) -> {
                    // Only ONE_WAY_TRIP asks for a drop-off station. Any other mode moves straight
                    // on to the rental list, with `rentalEndStation` left as it is, usually null.
                    Effect.OpenStationPicker(
                        vehicleType = vehicleType,
                        pickerType = SetupStep.END,
                        providers = RentalProviders.filterByTripMode(providers, rentalTripMode).filter {
                            // Limits the end-station choices to the provider that owns the chosen
                            // start station.
                            it.id == rentalStartStation.station.providerId
                        },
                        rentalTripMode = rentalTripMode,
                        rentalStartDateMillis = rentalStartDateMillis,
                        rentalEndDateMillis = rentalEndDateMillis,
                        pickUpStationId = rentalStartStation.station.id
                    )
                }
                else -> {
                    // If no provider matches the start station, the method returns the receiver
                    // unchanged. That receiver is the already-updated copy, so the new selections
                    // are kept, but the previous effect stays in place instead of
                    // `OpenRentalList`.
                    val provider = RentalProviders.findProviderForStation(rentalStartStation.station, providers)
                        ?: return this
                    Effect.OpenRentalList(
                        isFromEdit, provider, vehicleType, rentalTripMode,
                        rentalStartStation, rentalEndStation, rentalStartDateMillis, rentalEndDateMillis
                    )
                }
            }
        }

        // Only the effect is replaced here. All selections pass through untouched.
        return copy(effect = effect)
    }

    /**
     * Returns a new state for each event and never mutates the receiver. Events that make a choice
     * re-run `withNextStepEffect`. Dismissals clear the matching choice and emit a back
     * navigation.
     */
    override fun reduce(event: RentalSetupEvent): RentalSetupState {
        return when (event) {
            is RentalTripModePicked -> {
                // Dates and stations chosen earlier are kept, so the next step is whichever choice
                // is still missing after the mode is set.
                copy(providers = event.providers, rentalTripMode = event.tripMode).withNextStepEffect()
            }
            is BackAndFinishRequested -> {
                copy(effect = Effect.NavigateBackAndFinish)
            }
            is RentalDatePickerDismissed -> {
                // Dismissing a picker clears only the date it edits. Dismissing END keeps the
                // start date and nulls the end date. Dismissing START nulls the start date and
                // keeps the end date.
                val startDateMillis = when (event.type) {
                    RentalDateType.START -> null
                    RentalDateType.END -> rentalStartDateMillis
                }
                val endDateMillis = when (event.type) {
                    RentalDateType.START -> rentalEndDateMillis
                    RentalDateType.END -> null
                }

                // When `hasSingleTripMode` holds for the stored providers, backing out of the
                // start-date picker finishes the flow. If providers are null, or the mode is not
                // single, it navigates back. Dismissing END always navigates back.
                val effect = if (event.type == RentalDateType.START) {
                    val providers: List<Provider>? = providers

                    if (providers != null && hasSingleTripMode(providers)) {
                        Effect.NavigateBackAndFinish
                    } else {
                        Effect.NavigateBack
                    }
                } else {
                    Effect.NavigateBack
                }

                return copy(
                    rentalStartDateMillis = startDateMillis,
                    rentalEndDateMillis = endDateMillis,
                    effect = effect
                )
            }
            is RentalDatePicked -> {
                // Only the date matching `event.rentalDate.type` changes. The other date stays as
                // stored.
                var startDateMillis = rentalStartDateMillis
                var endDateMillis = rentalEndDateMillis
                when (event.rentalDate.type) {
                    RentalDateType.START -> {
                        startDateMillis = event.rentalDate.dateInMillis
                    }
                    RentalDateType.END -> {
                        endDateMillis = event.rentalDate.dateInMillis
                    }
                }
                return copy(
                    rentalStartDateMillis = startDateMillis,
                    rentalEndDateMillis = endDateMillis
                ).withNextStepEffect()
            }
            is RentalStationPicked -> {
                // Only the station for the picker's step changes, then the next step is computed
                // from the result.
                var startStation = rentalStartStation
                var endStation = rentalEndStation
                when (event.pickerType) {
                    SetupStep.START -> startStation = event.rentalStation
                    SetupStep.END -> endStation = event.rentalStation
                }
                return copy(
                    rentalStartStation = startStation,
                    rentalEndStation = endStation
                ).withNextStepEffect()
            }
            is RentalStationPickerDismissed -> {
                // Mirrors date dismissal: START clears the start station, and END clears the end
                // station. Unlike dates, there is no finish variant here.
                val startStation = when (event.type) {
                    SetupStep.START -> null
                    SetupStep.END -> rentalStartStation
                }
                val endStation = when (event.type) {
                    SetupStep.START -> rentalEndStation
                    SetupStep.END -> null
                }
                return copy(
                    rentalStartStation = startStation,
                    rentalEndStation = endStation,
                    effect = Effect.NavigateBack
                )
            }
            is RentalResultPicked -> {
                // Without both dates and a trip mode the vehicle screen cannot be built, so the
                // state is returned as is and any pending effect remains.
                if (rentalStartDateMillis == null || rentalEndDateMillis == null || rentalTripMode == null) {
                    return this
                }

                // The stations and provider come from the event, not from the stored selections.
                // The dates and mode come from the state.
                return copy(
                    effect = Effect.OpenRentalVehicle(
                        provider = event.provider,
                        tripMode = rentalTripMode,
                        startStation = event.startStation,
                        endStation = event.endStation,
                        stationAvailability = event.availability,
                        rentalStartDateMillis = rentalStartDateMillis,
                        rentalEndDateMillis = rentalEndDateMillis
                    )
                )
            }
            is BackPressed -> {
                copy(effect = Effect.NavigateBack)
            }
            is RentalResultPickerEditTapped -> {
                // If providers is null, the `let` yields null, so this event then clears any
                // pending effect instead of opening the edit screen.
                val providers = providers

                copy(
                    effect = providers?.let {
                        Effect.NavigateToRentalEdit(
                            providers, event.vehicleType, event.rentalTripMode,
                            event.rentalStartDateMillis, event.rentalEndDateMillis,
                            event.fromStation, event.toStation
                        )
                    }
                )
            }
            is CloseTapped -> copy(effect = Effect.NavigateBack)
            is RentalEditConfirmed -> {
                // Overwrites every selection from the event, while providers and `providerIds` are
                // kept. With all values present, the next step is the list, unless the trip is
                // ONE_WAY_TRIP with a null `toStation`, which opens the END station picker. The
                // `provider` field of the event is not read here.
                copy(
                    vehicleType = event.vehicleType,
                    rentalTripMode = event.rentalTripMode,
                    rentalStartDateMillis = event.rentalStartDateMillis,
                    rentalEndDateMillis = event.rentalEndDateMillis,
                    rentalStartStation = event.fromStation,
                    rentalEndStation = event.toStation
                ).withNextStepEffect(isFromEdit = true)
            }
            is NextStepRequested -> {
                // Recomputes the effect from the current selections without changing any of them.
                withNextStepEffect()
            }

            is VehicleRented -> {
                // Leaves the selections untouched and emits only the booking effect.
                copy(effect = Effect.OpenBookingAndFinish(event.booking))
            }
            // Clears the pending effect
            is ResetRequested -> copy(effect = null)
        }
    }

    /**
     * Inputs to `reduce`. Data classes carry the picked or edited values, and objects are plain
     * signals.
     */
    sealed class RentalSetupEvent {
        data class RentalTripModePicked(
            val providers: List<Provider>, val tripMode: RentalTripMode
        ) : RentalSetupEvent()
        data class RentalDatePickerDismissed(val type: RentalDateType) : RentalSetupEvent()
        data class RentalDatePicked(val rentalDate: RentalDate) : RentalSetupEvent()
        data class RentalStationPickerDismissed(val type: SetupStep) : RentalSetupEvent()
        data class RentalStationPicked(
            val rentalStation: RentalStationWithAvailabilities, val pickerType: SetupStep
        ) : RentalSetupEvent()
        data class RentalResultPicked(
            val availability: StationAvailability,
            val provider: Provider,
            val startStation: RentalStationWithAvailabilities,
            val endStation: RentalStationWithAvailabilities?
        ) : RentalSetupEvent()
        data class VehicleRented(val booking: RentalBooking) : RentalSetupEvent()
        data class RentalEditConfirmed(
            val provider: Provider,
            val vehicleType: VehicleType,
            val rentalTripMode: RentalTripMode,
            val fromStation: RentalStationWithAvailabilities,
            val toStation: RentalStationWithAvailabilities?,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long
        ) : RentalSetupEvent()
        object BackAndFinishRequested : RentalSetupEvent()
        object ResetRequested : RentalSetupEvent()
        object BackPressed : RentalSetupEvent()
        data class RentalResultPickerEditTapped(
            val vehicleType: VehicleType,
            val rentalTripMode: RentalTripMode,
            val fromStation: RentalStationWithAvailabilities,
            val toStation: RentalStationWithAvailabilities?,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long
        ) : RentalSetupEvent()
        object NextStepRequested : RentalSetupEvent()
        object CloseTapped : RentalSetupEvent()
    }

    /**
     * Screen commands stored in the state. Each subtype writes its own fields in its own order,
     * and its `CREATOR` must read them back in the same order.
     */
    sealed class Effect : Parcelable {
        data class OpenRentalTripModePicker(
            val vehicleType: VehicleType,
            val providerIds: String
        ) : Effect() {

            /**
             * Returns 0 because none of these effects carries a file descriptor. The same holds
             * for every `describeContents` below.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // Enums are written by name and restored with `valueOf`, so renaming a
                    // constant breaks reading back older parcels.
                    writeString(vehicleType.name)
                    writeString(providerIds)
                }
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<OpenRentalTripModePicker> = object : Parcelable.Creator<OpenRentalTripModePicker> {
                    override fun createFromParcel(parcel: Parcel): OpenRentalTripModePicker {
                        return with(parcel) {
                            OpenRentalTripModePicker(
                                VehicleType.valueOf(readString()),
                                readString()
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenRentalTripModePicker?> {
                        return arrayOfNulls(size)
                    }

                }
            }
        }

        /**
         * Writes a single int that `createFromParcel` reads and discards. Reading returns the same
         * singleton, so `is` and equality checks on the restored effect still work.
         */
        object NavigateBackToStart : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(1)
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NavigateBackToStart> {
                override fun createFromParcel(parcel: Parcel): NavigateBackToStart {
                    return with(parcel) {
                        readInt()
                        NavigateBackToStart
                    }
                }

                override fun newArray(size: Int): Array<NavigateBackToStart?> {
                    return arrayOfNulls(size)
                }

            }
        }
        /**
         * `rentalStartDateMillis` is null for the START picker and set for the END picker.
         * `providers` is already filtered by trip mode.
         */
        data class OpenDatePicker(
            val rentalTripMode: RentalTripMode,
            val type: RentalDateType,
            val skipCurrentStepOnBack: Boolean = false,
            val rentalStartDateMillis: Long? = null,

            val providers: List<Provider>
        ) : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(rentalTripMode.name)
                    writeString(type.name)
                    // Booleans are stored as 1 or 0 and read back as `readInt() != 0`.
                    writeInt(if (skipCurrentStepOnBack) 1 else 0)
                    // A nullable `Long` is written as a presence flag, followed by the value only
                    // when the flag is 1. The reader checks the flag before calling `readLong`.
                    if (rentalStartDateMillis == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeLong(rentalStartDateMillis)
                    }
                    // A list is written as its size followed by each element. `List(readInt())` on
                    // the reading side rebuilds it in the same order.
                    writeInt(providers.size)
                    providers.forEach { writeParcelable(it, flags) }
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OpenDatePicker> {
                    override fun createFromParcel(parcel: Parcel): OpenDatePicker {
                        return with(parcel) {
                            // The arguments are positional and evaluated left to right, which
                            // matches the write order: mode, type, flag, optional date, providers.
                            OpenDatePicker(
                                RentalTripMode.valueOf(readString()),
                                RentalDateType.valueOf(readString()),
                                readInt() != 0,
                                if (readInt() == 0) null else readLong(),
                                List(readInt()) { readParcelable<Provider>(OpenDatePicker::class.java.classLoader) }
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenDatePicker?> {
                        return arrayOfNulls(size)
                    }

                }
            }
        }

        /**
         * `pickUpStationId` is set only for the END picker and carries the start station's id.
         */
        data class OpenStationPicker(
            val vehicleType: VehicleType,
            val pickerType: SetupStep,
            val providers: List<Provider>,
            val rentalTripMode: RentalTripMode,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long,
            val pickUpStationId: String? = null
        ) : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(vehicleType.name)
                    writeString(pickerType.name)
                    // Here providers come before the trip mode, unlike in `OpenDatePicker`. Every
                    // class keeps its own order, so readers cannot be shared.
                    writeInt(providers.size)
                    providers.forEach { writeParcelable(it, flags) }
                    writeString(rentalTripMode.name)
                    writeLong(rentalStartDateMillis)
                    writeLong(rentalEndDateMillis)
                    // `Parcel.writeString` accepts null and `readString` returns null for it, so
                    // the optional id needs no presence flag.
                    writeString(pickUpStationId)
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OpenStationPicker> {
                    override fun createFromParcel(parcel: Parcel): OpenStationPicker {
                        return with(parcel) {
                            OpenStationPicker(
                                VehicleType.valueOf(readString()),
                                SetupStep.valueOf(readString()),
                                List(readInt()) { readParcelable<Provider>(OpenStationPicker::class.java.classLoader) },
                                RentalTripMode.valueOf(readString()),
                                readLong(),
                                readLong(),
                                readString()
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenStationPicker?> {
                        return arrayOfNulls(size)
                    }

                }
            }
        }

        /**
         * Same single-int layout as `NavigateBackToStart`, restoring the singleton.
         */
        object NavigateBackAndFinish : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(1)
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NavigateBackAndFinish> {
                override fun createFromParcel(parcel: Parcel): NavigateBackAndFinish {
                    return with(parcel) {
                        readInt()
                        NavigateBackAndFinish
                    }
                }

                override fun newArray(size: Int): Array<NavigateBackAndFinish?> {
                    return arrayOfNulls(size)
                }

            }
        }
        /**
         * Same single-int layout, restoring the singleton.
         */
        object NavigateBack : Effect() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(1)
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NavigateBack> {
                override fun createFromParcel(parcel: Parcel): NavigateBack {
                    return with(parcel) {
                        readInt()
                        NavigateBack
                    }
                }

                override fun newArray(size: Int): Array<NavigateBack?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * Carries the stored providers together with the values from the edit event, so the edit
         * screen can start from the current setup.
         */
        data class NavigateToRentalEdit(
            val providers: List<Provider>,
            val vehicleType: VehicleType,
            val rentalTripMode: RentalTripMode,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long,
            val rentalStartStation: RentalStationWithAvailabilities,
            val rentalEndStation: RentalStationWithAvailabilities?
        ) : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(providers.size)
                    providers.forEach { writeParcelable(it, flags) }
                    writeString(vehicleType.name)
                    writeString(rentalTripMode.name)
                    writeLong(rentalStartDateMillis)
                    writeLong(rentalEndDateMillis)
                    writeParcelable(rentalStartStation, flags)
                    // `writeParcelable` accepts null, and the matching `readParcelable` returns
                    // null. This is how a missing end station (non-one-way trips) round-trips.
                    writeParcelable(rentalEndStation, flags)
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<NavigateToRentalEdit> {
                    override fun createFromParcel(parcel: Parcel): NavigateToRentalEdit {
                        return with(parcel) {
                            NavigateToRentalEdit(
                                List(readInt()) { readParcelable<Provider>(NavigateToRentalEdit::class.java.classLoader) },
                                VehicleType.valueOf(readString()),
                                RentalTripMode.valueOf(readString()),
                                readLong(),
                                readLong(),
                                readParcelable<RentalStationWithAvailabilities>(NavigateToRentalEdit::class.java.classLoader),
                                readParcelable<RentalStationWithAvailabilities>(NavigateToRentalEdit::class.java.classLoader)
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<NavigateToRentalEdit?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * `isFromEdit` is true only when this effect comes from `RentalEditConfirmed`. `toStation`
         * is null unless a one-way end station was chosen.
         */
        data class OpenRentalList(
            val isFromEdit: Boolean = false,
            val provider: Provider,
            val vehicleType: VehicleType,
            val rentalTripMode: RentalTripMode,
            val fromStation: RentalStationWithAvailabilities,
            val toStation: RentalStationWithAvailabilities?,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long
        ) : Effect() {


            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // Written first, so the reader's first `readInt` must be this flag.
                    writeInt(if (isFromEdit) 1 else 0)
                    writeParcelable(provider, flags)
                    writeString(vehicleType.name)
                    writeString(rentalTripMode.name)
                    writeParcelable(fromStation, flags)
                    writeParcelable(toStation, flags)
                    writeLong(rentalStartDateMillis)
                    writeLong(rentalEndDateMillis)
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OpenRentalList> {
                    override fun createFromParcel(parcel: Parcel): OpenRentalList {
                        return with(parcel) {
                            OpenRentalList(
                                readInt() != 0,
                                readParcelable<Provider>(OpenRentalList::class.java.classLoader),
                                VehicleType.valueOf(readString()),
                                RentalTripMode.valueOf(readString()),
                                readParcelable<RentalStationWithAvailabilities>(OpenRentalList::class.java.classLoader),
                                readParcelable<RentalStationWithAvailabilities>(OpenRentalList::class.java.classLoader),
                                readLong(),
                                readLong()
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenRentalList?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Built only from `RentalResultPicked`, after its guard confirmed that both dates and the
         * trip mode exist.
         */
        data class OpenRentalVehicle(
            val provider: Provider,
            val tripMode: RentalTripMode,
            val startStation: RentalStationWithAvailabilities,
            val endStation: RentalStationWithAvailabilities?,
            val stationAvailability: StationAvailability,
            val rentalStartDateMillis: Long,
            val rentalEndDateMillis: Long

        ) : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeParcelable(provider, flags)
                    writeString(tripMode.name)
                    writeParcelable(startStation, flags)
                    writeParcelable(endStation, flags)
                    // `stationAvailability` comes from the picked result and is restored through
                    // its own `Parcelable` implementation.
                    writeParcelable(stationAvailability, flags)

                    writeLong(rentalStartDateMillis)
                    writeLong(rentalEndDateMillis)
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OpenRentalVehicle> {
                    override fun createFromParcel(parcel: Parcel): OpenRentalVehicle {
                        return with(parcel) {
                            OpenRentalVehicle(
                                readParcelable<Provider>(OpenRentalVehicle::class.java.classLoader),
                                RentalTripMode.valueOf(readString()),
                                readParcelable<RentalStationWithAvailabilities>(OpenRentalVehicle::class.java.classLoader),
                                readParcelable<RentalStationWithAvailabilities>(OpenRentalVehicle::class.java.classLoader),
                                readParcelable<StationAvailability>(OpenRentalVehicle::class.java.classLoader),
                                readLong(),
                                readLong()
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenRentalVehicle?> {
                        return arrayOfNulls(size)
                    }

                }
            }
        }


        /**
         * Emitted when `VehicleRented` arrives. It holds only the booking.
         */
        data class OpenBookingAndFinish(
            val booking: RentalBooking
        ) : Effect() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeParcelable(booking, flags)
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OpenBookingAndFinish> {
                    override fun createFromParcel(parcel: Parcel): OpenBookingAndFinish {
                        return with(parcel) {
                            OpenBookingAndFinish(
                                readParcelable<RentalBooking>(OpenBookingAndFinish::class.java.classLoader)
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenBookingAndFinish?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }

    /**
     * The state itself carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: `providerIds`, vehicle type name, then flagged optional providers, trip mode and
     * both dates, then both stations and the effect as nullable parcelables. `CREATOR` below must
     * stay in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(providerIds)
            writeString(vehicleType.name)
            // Providers use a presence flag and then a size, so a null list and an empty list
            // restore differently: flag 0 versus flag 1 with size 0.
            if (providers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(providers.size)
                providers.forEach { writeParcelable(it, flags) }
            }

            if (rentalTripMode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(rentalTripMode.name)
            }

            if (rentalStartDateMillis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(rentalStartDateMillis)
            }
            if (rentalEndDateMillis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(rentalEndDateMillis)
            }
            // The stations rely on `writeParcelable`'s own null handling instead of a presence
            // flag.
            writeParcelable(rentalStartStation, flags)
            writeParcelable(rentalEndStation, flags)

            // `writeParcelable` records the concrete effect class, so reading uses that subtype's
            // `CREATOR`. A null effect restores as null.
            writeParcelable(effect, flags)
        }
    }

    companion object {
        /**
         * A new state has no providers or mode, so the first effect is always
         * `OpenRentalTripModePicker`.
         */
        fun create(
            providerIds: String,
            vehicleType: VehicleType
        ): RentalSetupState {
            return RentalSetupState(
                providerIds = providerIds,
                vehicleType = vehicleType
            ).withNextStepEffect()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RentalSetupState> {
            // Named arguments do not change evaluation order here. They are evaluated top to
            // bottom, which matches the write order in `writeToParcel`.
            override fun createFromParcel(parcel: Parcel): RentalSetupState {
                return with(parcel) {
                    RentalSetupState(
                        providerIds = readString(),
                        vehicleType = VehicleType.valueOf(readString()),
                        providers = if (readInt() == 0) null
                        else List(readInt()) { readParcelable<Provider>(RentalSetupState::class.java.classLoader) },
                        rentalTripMode = if (readInt() == 0) null else RentalTripMode.valueOf(readString()),
                        rentalStartDateMillis = if (readInt() == 0) null else readLong(),
                        rentalEndDateMillis = if (readInt() == 0) null else readLong(),
                        rentalStartStation = readParcelable<RentalStationWithAvailabilities>(
                            RentalSetupState::class.java.classLoader
                        ),
                        rentalEndStation = readParcelable<RentalStationWithAvailabilities>(
                            RentalSetupState::class.java.classLoader
                        ),
                        effect = readParcelable(RentalSetupState::class.java.classLoader)
                    )
                }
            }

            override fun newArray(size: Int): Array<RentalSetupState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
