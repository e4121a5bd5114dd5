/*
 * Runs a screen for editing a rental's dates and pickup and return stations, driven by a
 * StateMachine over RentalEditState. View clicks and picker callbacks become events dispatched to
 * the machine, and an observer draws each changed Ui, stores the new state and acts on any Effect.
 * Effects open the date or station picker, run availability checks through RentalService, or pass
 * the final choice to the host fragment; ResetClicked is dispatched after each one. create() must
 * set the initial state before the view exists, because the machine is built lazily from that
 * state the first time it is touched.
 */
package com.vallato.ondemand.rental.edit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallato.analytics.Analytics
import com.vallato.core.model.LatLng
import com.vallato.core.model.Locale
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.R
import com.vallato.ondemand.rental.edit.RentalEditState.Effect.CompleteEditAndClose
import com.vallato.ondemand.rental.edit.RentalEditState.Effect.MakePickupValidation
import com.vallato.ondemand.rental.edit.RentalEditState.Effect.MakeReturnValidation
import com.vallato.ondemand.rental.edit.RentalEditState.Effect.OpenDatePicker
import com.vallato.ondemand.rental.edit.RentalEditState.Effect.OpenStationPicker
import com.vallato.ondemand.rental.edit.RentalEditState.Event.ConfirmClicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.EndDateClicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.EndStationClicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.PickupStationValidationReturned
import com.vallato.ondemand.rental.edit.RentalEditState.Event.RentalDatePicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.RentalStationPicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.ResetClicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.ReturnStationValidationReturned
import com.vallato.ondemand.rental.edit.RentalEditState.Event.StartDateClicked
import com.vallato.ondemand.rental.edit.RentalEditState.Event.StartStationClicked
import com.vallato.ondemand.rental.edit.RentalEditState.ProgressType
import com.vallato.ondemand.rental.edit.RentalEditState.Ui.Content
import com.vallato.ondemand.rental.edit.RentalEditState.Ui.Progress
import com.vallato.ondemand.rental.setup.RentalDate
import com.vallato.ondemand.rental.setup.RentalDatePickerFragment
import com.vallato.ondemand.rental.setup.RentalStationPickerFragment
import com.vallato.ondemand.rental.setup.SetupStep
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DateFormatter
import de.rendavia.mticket.response.FragmentRouting
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.RentalService
import de.rendavia.mticket.response.RentalDateListener
import de.rendavia.mticket.response.RentalEditBinding
import de.rendavia.mticket.response.RentalSetupCallbacks
import de.rendavia.mticket.response.RentalStationsListener
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.retainedValue
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.toLocale
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RentalEditFragment :
    BaseScreenFragment(layoutId = R.layout.vehicle_rental_fragment_rental_edit),
    RentalDateListener,
    RentalSetupCallbacks {

    /**
     * Resolved on first use from the target fragment set in create(); fails fast with an error if
     * that fragment does not implement RentalStationsListener.
     */
    private val host: RentalStationsListener by lazy {
        targetFragmentCompat as? RentalStationsListener
            ?: error("Must implement ${RentalStationsListener::class}.")
    }

    /**
     * Lazily seeded with whatever `state` holds on first access, which is the first click or the
     * observe call in onViewCreated. So `state` must already be assigned by then, as create()
     * does.
     */
    private val stateStore : StateMachine<RentalEditState, RentalEditState.Event> by lazy {
        StateMachine<RentalEditState, RentalEditState.Event>(state)
    }

    // The trip mode is kept in the fragment arguments as the enum's ordinal.
    private var rentalTripMode: RentalTripMode by object : ReadWriteProperty<Fragment, RentalTripMode> {
        // A missing arguments bundle, a missing key or an out-of-range ordinal (for example 7 when
        // the enum has fewer values) all end in argThrow rather than a default mode.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): RentalTripMode {
            val arguments = thisRef.arguments ?: Bundle()
            return arguments.getIntOrNull(property.name)?.let { RentalTripMode.values().getOrNull(it) }
                ?: argThrow(property)
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: RentalTripMode) {
            // Creates and attaches the arguments bundle when absent, so the ordinal is stored on
            // the fragment and not in a throwaway Bundle.
            val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            arguments.putInt(property.name, value.ordinal)
        }
    }

    /**
     * The screen event is keyed by the trip mode's `value`, so reading it needs the argument
     * written by create().
     */
    override fun trackingData(): Analytics.Event? =
        AnalyticsEventFactory.trackRentalTripModeScreen(rentalTripMode.value)

    /**
     * Reassigned on every emission in onViewCreated, so it tracks the machine's latest state and
     * not only the initial one.
     */
    private var state: RentalEditState by retainedValue()

    @Inject lateinit var service: RentalService
    @Inject lateinit var locationProvider: LocationSource
    @Inject lateinit var localeProvider: LocaleProvider2

    /**
     * Loaded once per fragment and only when a loading indicator is first shown; `context!!`
     * requires the fragment to be attached at that point.
     */
    private val progressDrawable by lazy { loadSpinnerDrawable(context!!) }

    private val currentLocation: LatLng
        get() = locationProvider.latLng

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = RentalEditBinding.bind(view)

        binding.apply {
            // Starts disabled until a Content Ui says confirmation is allowed.
            confirmButton.isEnabled = false
            toolbar.setNavigationOnClickListener {
                Analytics.track(AnalyticsEventFactory.editCloseEvent())
                // Closing from the toolbar and pressing finish both call host.onRetry; they differ
                // only in the analytics event sent.
                host.onRetry()
            }
            startDate.setOnClickListener { stateStore.dispatch(StartDateClicked) }
            endDate.setOnClickListener { stateStore.dispatch(EndDateClicked) }
            pickupLocationInput.setOnClickListener { stateStore.dispatch(StartStationClicked) }
            returnLocationInput.setOnClickListener { stateStore.dispatch(EndStationClicked) }
            confirmButton.setOnClickListener { stateStore.dispatch(ConfirmClicked) }
            finishButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.editFinishEvent())
                host.onRetry()
            }
        }

        // On the first emission `previous` is null, so the Ui is drawn; after that, redraws happen
        // only when the Ui part changes, while effects are handled on every emission that carries
        // one.
        stateStore.observeWithOwner(viewLifecycleOwner) { previous, next ->
            if (previous?.ui != next.ui) {
                // A null Ui leaves the current views as they are.
                next.ui?.let { renderUi(binding, it) }
            }
            // Stored before the effect runs, because handling an effect dispatches further events
            // and `state` should already reflect `next` by then.
            state = next
            next.effect?.let { handleEffect(it) }
        }
    }

    /**
     * Content redraws every field and turns input back on; Progress disables input, shows spinners
     * for the stations being checked and refreshes the dates.
     */
    private fun renderUi(binding: RentalEditBinding, ui: RentalEditState.Ui) {
        val locale = localeProvider.currentLocale

        when (ui) {
            is Content -> {
                binding.setFieldsEnabled(true)
                binding.confirmButton.isEnabled = ui.confirmEnabled

                // The short time pattern depends on both the device's 24-hour setting and the app
                // locale.
                val timePattern = DateFormatter.timePattern(
                    DateFormat.is24HourFormat(context),
                    locale
                )
                // The visible text uses the short time pattern, while contentDescription uses the
                // longer pattern from getDateTimePattern so screen readers announce the full date
                // and time.
                binding.startDate.setText(DateFormatter.format(ui.rentalStartDateMillis, locale.toLocale(), timePattern))
                binding.startDate.contentDescription =
                    DateFormatter.format(ui.rentalStartDateMillis, locale.toLocale(), getDateTimePattern(locale))
                // With no end date yet, both the text and its description fall back to the "select
                // date" prompt.
                binding.endDate.setText(
                    ui.rentalEndDateMillis?.let { DateFormatter.format(it, locale.toLocale(), timePattern) }
                        ?: getString(R.string.VEHICLE_RENTAL_EDIT_DATE_SELECT)
                )
                binding.endDate.contentDescription = ui.rentalEndDateMillis
                    ?.let { DateFormatter.format(it, locale.toLocale(), getDateTimePattern(locale)) }
                    ?: getString(R.string.VEHICLE_RENTAL_EDIT_DATE_SELECT)

                // A missing station or a station without an address shows the no-options error and
                // the change-location hint instead of an address.
                ui.rentalStartStation?.location?.address
                    ?.let {
                        binding.pickupLocation.hideLocationError()
                        binding.pickupLocationInput.showLocationText(it)
                    }
                    ?: markPickupUnavailable(binding)

                // The return field's visibility follows the trip mode: only ONE_WAY_TRIP asks for
                // a separate return station.
                binding.returnLocation.setVisibleOr(
                    ui.rentalTripMode == RentalTripMode.ONE_WAY_TRIP
                )

                // This runs whatever the trip mode is, so a missing return station is marked as an
                // error even while the return field is hidden.
                ui.rentalEndStation?.location?.address
                    ?.let {
                        binding.returnLocation.hideLocationError()
                        binding.returnLocationInput.showLocationText(it)
                    }
                    ?: markReturnUnavailable(binding)
            }
            is Progress -> {
                // Only the pickup address is refreshed during progress; the return text is left to
                // showCheckingAvailability or to its earlier value.
                ui.rentalStartStation?.location?.address?.let {
                    binding.pickupLocation.hideLocationError()
                    binding.pickupLocationInput.showLocationText(it)
                }
                binding.confirmButton.isEnabled = false
                binding.setFieldsEnabled(false)

                // The progress type decides which fields get a spinner and "checking availability"
                // text; any other type shows neither.
                when (ui.type) {
                    ProgressType.PICKUP -> {
                        binding.pickupLocation.showLoadingIndicator()
                        binding.pickupLocationInput.showCheckingAvailability()
                    }
                    ProgressType.RETURN -> {
                        binding.returnLocation.showLoadingIndicator()
                        binding.returnLocationInput.showCheckingAvailability()
                    }
                    ProgressType.BOTH -> {
                        binding.pickupLocation.showLoadingIndicator()
                        binding.pickupLocationInput.showCheckingAvailability()
                        binding.returnLocation.showLoadingIndicator()
                        binding.returnLocationInput.showCheckingAvailability()
                    }
                    else -> {}
                }

                // Same pattern choice as in Content, so dates keep one format while a check is
                // running.
                val timePattern = DateFormatter.timePattern(
                    DateFormat.is24HourFormat(context),
                    locale
                )
                binding.startDate.setText(DateFormatter.format(ui.rentalStartDateMillis, locale.toLocale(), timePattern))
                binding.endDate.setText(DateFormatter.format(ui.rentalEndDateMillis, locale.toLocale(), timePattern))
            }
        }
    }

    private fun markPickupUnavailable(binding: RentalEditBinding) {
        binding.pickupLocation.showNoOptionsError()
        binding.pickupLocationInput.showErrorText(getString(R.string.VEHICLE_RENTAL_EDIT_CHANGE_PICKUP_LOCATION))
    }

    private fun markReturnUnavailable(binding: RentalEditBinding) {
        binding.returnLocation.showNoOptionsError()
        binding.returnLocationInput.showErrorText(getString(R.string.VEHICLE_RENTAL_EDIT_CHANGE_RETURN_LOCATION))
    }

    /**
     * Three cases by example: with a 24-hour clock and the date locale code equal to the app
     * locale, the pattern starts with the weekday ("cccc, dd. MMMM, HH:mm"). With a 24-hour clock
     * and any other locale, it starts with the month. With a 12-hour clock, it uses "hh:mm a" with
     * an AM/PM marker.
     */
    private fun getDateTimePattern(locale: Locale): String = when {
        DateFormat.is24HourFormat(context) && DateFormatter.dateLocaleCode() == locale.code ->
            "cccc, dd. MMMM, HH:mm"
        DateFormat.is24HourFormat(context) -> "MMMM d EEEE, HH:mm"
        else -> "MMMM d EEEE, hh:mm a"
    }

    /**
     * Reads the indeterminate drawable of the theme's small progress-bar style for use as a
     * spinning end icon.
     */
    private fun loadSpinnerDrawable(context: Context): Drawable? {
        val resolvedAttr = TypedValue()
        // With resolveRefs set to false, `data` holds the referenced style resource id, which
        // obtainStyledAttributes then reads from.
        context.theme
            .resolveAttribute(android.R.attr.progressBarStyleSmall, resolvedAttr, false)
        val style = resolvedAttr.data

        val attrs = intArrayOf(android.R.attr.indeterminateDrawable)
        val arr = context.obtainStyledAttributes(style, attrs)
        // Any failure to load yields null, and showLoadingIndicator then shows no spinner instead
        // of crashing.
        val drawable = try {
            arr.getDrawable(0)
        } catch (error: Exception) {
            null
        }

        // The TypedArray is recycled whether or not the drawable was loaded.
        arr.recycle()
        return drawable
    }

    /**
     * Pops the picker before dispatching, so an effect that opens another screen starts from this
     * fragment and not from the picker.
     */
    override fun onDateChanged(rentalDate: RentalDate) {
        navigator.goBack()
        // The device's current location travels with the event, read from locationProvider at the
        // moment of the callback.
        stateStore.dispatch(RentalDatePicked(rentalDate, currentLocation))
    }

    /**
     * Time changes only close the picker; no event reaches the state machine.
     */
    override fun onTimeChanged(type: RentalDate.RentalDateType) {
        navigator.goBack()
    }

    /**
     * The SetupStep tells the machine whether the picked station is for pickup or return.
     */
    override fun onStationChanged(station: RentalStationWithAvailabilities, type: SetupStep) {
        navigator.goBack()
        stateStore.dispatch(RentalStationPicked(station, type, currentLocation))
    }

    override fun onSetupChanged(type: SetupStep) {
        navigator.goBack()
    }

    /**
     * Routes each effect to navigation, a network check or the host, then resets.
     */
    private fun handleEffect(effect: RentalEditState.Effect) {
        when (effect) {
            is OpenDatePicker -> {
                // Passing `this` as the listener makes the picker report back through
                // onDateChanged and onTimeChanged.
                RentalDatePickerFragment
                    .create(
                        this,
                        effect.rentalTripMode,
                        effect.type,
                        effect.minimalDateMillis,
                        effect.selectedDateMillis,
                        true,
                        effect.rentalBookingOptions
                    )
                    .let { FragmentRouting.navigateTo(navigator, it) }
                    .slideInFromBottom()
                    .execute()
            }
            is OpenStationPicker -> {
                // Passing `this` routes the chosen station back through onStationChanged.
                RentalStationPickerFragment
                    .newInstance(
                        this,
                        effect.providers,
                        effect.vehicleType,
                        effect.type,
                        effect.rentalTripMode,
                        effect.rentalStartDateMillis,
                        effect.rentalEndDateMillis,
                        effect.pickUpStationId
                    )
                    .let { FragmentRouting.navigateTo(navigator, it) }
                    .execute()
            }
            is MakePickupValidation -> {
                // The pickup check carries the return request along in its result event, so the
                // machine can go on to validate the return station once the pickup check is back.
                service
                    .getRentalList(effect.pickupRequest)
                    .subscribeResult { result ->
                        stateStore.dispatch(
                            PickupStationValidationReturned(result, effect.returnRequest)
                        )
                    }
                    .disposeOnOwnerEvent(viewLifecycleOwner)
            }
            is MakeReturnValidation -> {
                service
                    .getRentalList(effect.returnRequest)
                    .subscribeResult { result ->
                        stateStore.dispatch(ReturnStationValidationReturned(result))
                    }
                    .disposeOnOwnerEvent(viewLifecycleOwner)
            }
            is CompleteEditAndClose -> {
                // Hands the edited provider, vehicle type, mode, stations and dates to the target
                // fragment; this fragment does not close itself here.
                host.onRentalStationsUpdated(
                    effect.provider,
                    effect.vehicleType,
                    effect.rentalTripMode,
                    effect.fromStation,
                    effect.toStation,
                    effect.rentalStartDateMillis,
                    effect.rentalEndDateMillis
                )
            }
        }
        // Dispatched after every effect kind, including after starting asynchronous checks whose
        // results arrive later as their own events.
        stateStore.dispatch(ResetClicked)
    }

    /**
     * Hides the end icon and clears the error state shown by showNoOptionsError.
     */
    private fun TextInputLayout.hideLocationError() {
        isEndIconVisible = false
        isErrorEnabled = false
    }

    /**
     * Marks the field as having no available options: a dark chevron as a custom end icon, plus
     * the error text.
     */
    private fun TextInputLayout.showNoOptionsError() {
        setEndIconTintList(ColorStateList.valueOf(getColorCompat(context, R.color.dark1)))
        setEndIconDrawable(R.drawable.navigation_chevron_right)
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        isEndIconVisible = true
        isErrorEnabled = true
        error = getString(R.string.VEHICLE_RENTAL_EDIT_NO_AVAILABLE_OPTIONS)
    }

    /**
     * Clears any earlier error first; if the spinner could not be loaded, the field just loses its
     * error with no icon shown.
     */
    private fun TextInputLayout.showLoadingIndicator() {
        error = null
        isErrorEnabled = false
        progressDrawable?.let { drawable ->
            setEndIconTintList(ColorStateList.valueOf(getColorCompat(context, R.color.primary2)))
            endIconDrawable = drawable
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            isEndIconVisible = true
            (drawable as? Animatable)?.start()
        }
    }

    /**
     * Grey placeholder text while a station's availability is being checked.
     */
    private fun TextInputEditText.showCheckingAvailability() {
        setText(getString(R.string.VEHICLE_RENTAL_EDIT_CHECKING_AVAILABILITY))
        setTextColor(context.getColor(R.color.dark3))
    }

    /**
     * Resets the color to the normal dark text, undoing a grey placeholder or red error left by an
     * earlier state.
     */
    private fun TextInputEditText.showLocationText(text: String) {
        setTextColor(context.getColor(R.color.dark1))
        setText(text)
    }

    /**
     * Red text for the change-location hint shown when a station is unavailable.
     */
    private fun TextInputEditText.showErrorText(text: String) {
        setTextColor(context.getColor(R.color.status_negative))
        setText(text)
    }

    /**
     * Does not touch confirmButton, whose enabled state each Ui branch sets separately.
     */
    private fun RentalEditBinding.setFieldsEnabled(value: Boolean) {
        pickupLocationInput.isEnabled = value
        returnLocationInput.isEnabled = value
        startDate.isEnabled = value
        endDate.isEnabled = value
    }

    companion object {
        /**
         * Ties the result listener, the trip-mode argument and the initial state to a new
         * fragment, in that order, before it is shown.
         */
        fun create(
            listener: Fragment,
            providers: List<Provider>,
            vehicleType: VehicleType,
            rentalTripMode: RentalTripMode,
            rentalStartDateMillis: Long,
            rentalEndDateMillis: Long,
            rentalStartStation: RentalStationWithAvailabilities,
            rentalEndStation: RentalStationWithAvailabilities?
        ): RentalEditFragment = RentalEditFragment().apply {
            // Makes `listener` the target fragment that `host` later resolves, so it has to
            // implement RentalStationsListener.
            setTargetFragmentWithRequest(listener, 0)
            this.rentalTripMode = rentalTripMode
            // Seeds the retained state that stateStore later starts from; the last argument is
            // passed as null.
            this.state = RentalEditState.createInitial(
                providers,
                vehicleType,
                rentalTripMode,
                rentalStartDateMillis,
                rentalEndDateMillis,
                rentalStartStation,
                rentalEndStation,
                null
            )
        }
    }
}
