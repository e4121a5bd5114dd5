/*
 * Shows a rental-station picker for the start or end step of a rental setup, as a list in a bottom
 * sheet over a map. Every user action (list tap, map annotation tap, reticle move, toolbar tap,
 * retry) becomes an Event on a StateMachine seeded from the argument-backed state. One observer
 * copies each new state back into that argument, re-renders the list when the ui part changes, and
 * forwards one-shot effects to the target fragment. Station loading runs through observeMapped,
 * which calls the rental service and feeds the result back as an event. Map helpers are created
 * once the map is ready and released with the view lifecycle.
 */
package com.vallato.ondemand.rental.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.analytics.StopType
import com.vallato.core.model.Provider
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeMapped
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.map.model.MapCameraState
import com.vallato.mapannotation.AnnotationSize
import com.vallato.mapannotation.model.ProviderRentalStationAnnotation
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.ondemand.rental.R
import com.vallato.ondemand.rental.setup.RentalStationPickerState.Effect
import com.vallato.ondemand.rental.setup.RentalStationPickerState.Event
import com.vallato.ondemand.rental.setup.RentalStationPickerState.UiState
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AnalyticsProvider
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.CityMapCamera
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapReticle as MapCallbacks
import de.rendavia.mticket.response.MapCameraPreserver
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapReticleController
import de.rendavia.mticket.response.MarkerListener
import de.rendavia.mticket.response.RentalService
import de.rendavia.mticket.response.RentalSetupCallbacks
import de.rendavia.mticket.response.RentalStationListBuilder
import de.rendavia.mticket.response.RentalStationMapPresenter
import de.rendavia.mticket.response.EmptyStateLink as RetryableError
import de.rendavia.mticket.response.EmptyStateBody
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.RentalStationPickerBinding
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.ScreenStyle
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.addDecoration
import de.rendavia.mticket.response.argumentProperty
import de.rendavia.mticket.response.asDate
import de.rendavia.mticket.response.bindMapToSheet
import de.rendavia.mticket.response.bindNavigator
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getMessageOrResource
import de.rendavia.mticket.response.getTextSizeScale
import de.rendavia.mticket.response.setPaddingStart
import de.rendavia.mticket.response.toPx
import de.rendavia.mticket.response.toTypedImageLoader
import kotlin.math.max

internal class RentalStationPickerFragment : BaseScreenFragment(
    screenStyle = ScreenStyle.DEFAULT,
    layout = R.layout.vehicle_rental_fragment_station_picker
),
    AnalyticsProvider,
    MarkerListener<Any>,
    Availability {

    lateinit var bearingAnnotationBinding: BearingTracker

    lateinit var cityManager: CityManager

    lateinit var mapBinding: MapController<Any>

    lateinit var locationProvider: LocationSource

    lateinit var reticleBinding: MapReticleController

    lateinit var service: RentalService

    lateinit var annotationManager: AnnotationManager<Any>

    lateinit var appImageLoader: AppImageLoader

    /**
     * Rewritten by the observer on every state change, so later reads in trackingData, the list
     * callback and the map presenter setup see the machine's latest state, not only the initial
     * arguments.
     */
    private var state: RentalStationPickerState by argumentProperty<RentalStationPickerState>()

    /**
     * Resolved on first use, which is the first effect; throws if the target fragment is missing
     * or does not implement RentalSetupCallbacks.
     */
    private val listener: RentalSetupCallbacks by lazy {
        targetFragment as? RentalSetupCallbacks
            ?: throw IllegalStateException("Must implement ${RentalSetupCallbacks::class}.")
    }

    /**
     * May be null, and it is read again on each access, so every event carries the location
     * current at dispatch time.
     */
    private val location
        get() = locationProvider.latLng

    /**
     * Lazy, so the machine is built on first use from whatever state holds then; it lives as long
     * as this fragment instance, across view recreations.
     */
    private val stateMachine = lazy {
        StateMachine<RentalStationPickerState, Event>(state)
    }

    private lateinit var adapter: RentalStationListBuilder

    /**
     * Both are set inside the map-ready block and cleared by its dispose hook, so callers must
     * treat them as possibly null.
     */
    private var cityMapBinding: CityMapCamera? = null
    private var providerStationBinding: RentalStationMapPresenter? = null

    private var mapCallbacks: MapCallbacks? = null

    private fun hasLocation() = location != null

    private fun renderUi(ui: UiState) {
        // The reticle is visible only while there is no user location; before the map is ready
        // mapCallbacks is null and this step does nothing.
        mapCallbacks?.let { map -> if (hasLocation()) map.hide() else map.show() }
        when (ui) {
            is UiState.Content -> {
                adapter.buildItems(
                    ui.stations,
                    ui.providers
                )
            }
            is UiState.Error -> adapter.showState(
                RetryableError(
                    text = ui.status.let { status ->
                        if (status is Status.NoInternet) {
                            // A missing connection gets a fixed title; any other status supplies
                            // its own message, falling back to GENERIC_ERROR.
                            getString(R.string.ERROR_NO_INTERNET_CONNECTION_TITLE)
                        } else {
                            status.getMessageOrResource(context, R.string.GENERIC_ERROR)
                        }
                    },
                    linkText = R.string.ACTION_RETRY,
                    onRetry = {
                        Analytics.track(AnalyticsEvents.stationListRetryTap())
                        stateMachine.value.dispatch(Event.Refresh)
                    }
                )
            )
            is UiState.LoadingState -> adapter.showState(EmptyStateLoading())
            is UiState.EmptyState -> adapter.showState(
                EmptyStateBody(
                    body = R.string.VEHICLE_RENTAL_STATION_SCREEN_EMPTY_MESSAGE
                )
            )
        }
    }

    /**
     * Reset follows every effect because the observer runs handleEffect for any emitted state
     * whose effect is still non-null.
     */
    private fun handleEffect(effect: Effect) = when (effect) {
        is Effect.NotifyPickerCancel -> listener.onSetupChanged(effect.pickerType)
        is Effect.NotifyStationPicked -> listener.onStationChanged(effect.station, effect.pickerType)
    }.also { stateMachine.value.dispatch(Event.Reset) }

    /**
     * The start screen reports the trip mode value and provider ids, while the end screen reports
     * only provider ids.
     */
    override fun trackingData() =
        when (state.pickerType) {
            SetupStep.START -> AnalyticsEvents.startStationPickerScreen(
                state.rentalTripMode.value,
                state.providerIds
            )
            SetupStep.END -> AnalyticsEvents.endStationPickerScreen(state.providerIds)
        }

    /**
     * Each call routes cancellation through the state machine, the same event the toolbar tap
     * sends, before returning true.
     */
    override fun isAvailable(): Boolean {
        stateMachine.value.dispatch(Event.PickerCancelled)
        return true
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so a return to the screen re-evaluates the state with a fresh
        // location.
        stateMachine.value.dispatch(Event.ScreenStarted(location))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = RentalStationPickerBinding.bind(view)
        // Checked once per view; the header padding and toolbar fade in onSlide run only at the
        // normal font scale.
        val normalFont = context.getTextSizeScale() == FontScale.NORMAL

        // A new list builder is made per view; its selection callback logs a start or end
        // analytics event, then dispatches StationSelected.
        adapter = RentalStationListBuilder(
            appImageLoader.toTypedImageLoader(),
            appInfo,
            state.pickerType,
            { selection ->
                when (state.pickerType) {
                    SetupStep.START ->
                        Analytics.track(AnalyticsEvents.startStationSelected(selection.station.id, selection.station.providerId))
                    SetupStep.END ->
                        Analytics.track(AnalyticsEvents.endStationSelected(selection.station.id, selection.station.providerId))
                }
                stateMachine.value.dispatch(Event.StationSelected(selection))
            }
        )

        binding.toolbar.setOnClickListener {
            Analytics.track(AnalyticsEvents.backTap())
            stateMachine.value.dispatch(Event.PickerCancelled)
        }

        // Round trips use one shared title; one-way and NONE modes pick the pickup or return title
        // from the picker type.
        with(binding.headerTitle) {
            text =
                when (state.rentalTripMode) {
                    RentalTripMode.ROUND_TRIP ->
                        getString(R.string.VEHICLE_RENTAL_STATION_SCREEN_TITLE)
                    RentalTripMode.NONE, RentalTripMode.ONE_WAY_TRIP ->
                        when (state.pickerType) {
                            SetupStep.START ->
                                getString(R.string.VEHICLE_RENTAL_STATION_PICKUP_SCREEN_TITLE)
                            SetupStep.END ->
                                getString(R.string.VEHICLE_RENTAL_STATION_RETURN_SCREEN_TITLE)
                        }
                }
        }

        binding.stationList.run {
            bindRecyclerElevationTo(binding.header)
            addDecoration(context, 0)
            // Inside run, a bare adapter would name the RecyclerView's own property, so the
            // qualified receiver is needed to assign the fragment's list builder.
            adapter = this@RentalStationPickerFragment.adapter
        }

        // onSlide ties the header to the sheet offset: with a 72 px content inset and offset 0.5
        // the title gets max(dpToPx(6), 36) px start padding, and the toolbar background and
        // header content fade to 0.5 alpha; at offset 0 padding falls back to dpToPx(6).
        binding.bottomSheet.bindMapToSheet(
            mapBinding = mapBinding,
            onLayout = {
                cityMapBinding?.resetToInitialCamera()
            },
            onSlide = { slideOffset, isFullHeight ->
                if (normalFont) {
                    with(binding.headerTitle) {
                        setPaddingStart(
                            max(
                                dpToPx(6),
                                (slideOffset * binding.toolbar.contentInsetStart).toInt()
                            )
                        )
                    }
                    binding.toolbar.setBackgroundAlpha(1 - slideOffset)
                }
                binding.headerContent.alpha = 1 - slideOffset
            }
        ).disposeOnOwnerEvent(viewLifecycleOwner)

        // Everything added to scope is disposed together, and the whole binding is released with
        // the view lifecycle.
        mapBinding
            .whenMapReadyAsync { scope, mapView ->
                cityMapBinding = scope.add(CityMapCamera(mapView, cityManager.cities, cityManager.currentCity))

                providerStationBinding = scope.add(RentalStationMapPresenter(
                    mapView,
                    service,
                    annotationManager,
                    state.providers,
                    state.vehicleType,
                    state.pickerType,
                    state.rentalTripMode,
                    state.rentalStartDateMillis.asDate,
                    state.rentalEndDateMillis.asDate,
                    state.rentalFromStationId
                ))

                // Dropping the references keeps onLayout and renderUi from reaching disposed
                // camera and presenter objects.
                scope.onDispose {
                    cityMapBinding = null
                    providerStationBinding = null
                }

                scope.add(bearingAnnotationBinding.bind(mapView))

                // Each reticle move dispatches the current location with the new center and zoom.
                mapCallbacks = scope.add(reticleBinding.createReticle(
                    mapView,
                    view,
                    binding.reticle
                ) { latLng, zoom ->
                    stateMachine.value.dispatch(
                        Event.ReticleCenterChanged(location, MapCameraState(latLng, zoom))
                    )
                })

                // Clears annotations left on the shared annotation manager once the map is ready.
                annotationManager.setAnnotations(emptyList())

                scope.add(MapCameraPreserver.attach(mapView))

                // The wider legal padding applies only while this map scope lives; disposal sets
                // it to 4 dp.
                mapView.legalPaddingLeft = toPx(context, 16)

                scope.add(onceDisposable { mapView.legalPaddingLeft = toPx(context, 4) })
            }
            .disposeOnOwnerEvent(viewLifecycleOwner)
            .bindNavigator(navigator)

        // Registered per view and removed at the owner event, so annotation clicks reach this
        // fragment only while its view exists.
        mapBinding.addMarkerListener(this)
        onceDisposable { mapBinding.removeMarkerListener(this) }
            .disposeOnOwnerEvent(viewLifecycleOwner)

        // The transform reads location at evaluation time; the block takes the second component of
        // each mapped value as the request and returns the outcome as
        // RentalStationsResultReturned.
        stateMachine.value
            .observeMapped(
                transform = { it.shouldLoadData(location) },
                block = { (_, request) ->
                    service.getRentalList(request).subscribeResult {
                        stateMachine.value.dispatch(Event.RentalStationsResultReturned(it))
                    }
                }
            )
            .disposeOnOwnerEvent(viewLifecycleOwner)

        // On the first emission oldState is null, so the ui always renders once; after that it
        // re-renders only when ui differs.
        stateMachine.value.observeWithOwner(viewLifecycleOwner) { oldState, newState ->
            state = newState

            if (oldState?.ui != newState.ui) {
                renderUi(newState.ui)
            }

            newState.effect?.let(::handleEffect)
        }
    }

    /**
     * Only provider station annotations are handled, and small ones are ignored, so taps on them
     * neither log nor select.
     */
    override fun onAnnotationClick(model: Any) {
        if (model is ProviderRentalStationAnnotation) {
            if (model.annotationSize == AnnotationSize.SMALL) return
            Analytics.track(AnalyticsEvents.mapAnnotationTap(model.provider.id, StopType.STATION, model.stationWithAvailabilities.station.id))
            stateMachine.value.dispatch(Event.MapStationSelected(model.stationWithAvailabilities))
        }
    }

    companion object {

        /**
         * Sets the target fragment that listener resolves and the initial state that seeds the
         * state machine.
         */
        fun newInstance(
            listener: Fragment,
            providers: List<Provider>,
            vehicleType: VehicleType,
            pickerType: SetupStep,
            rentalTripMode: RentalTripMode,
            rentalStartDateMillis: Long,
            rentalEndDateMillis: Long,
            rentalFromStationId: String?
        ): RentalStationPickerFragment {
            val fragment = RentalStationPickerFragment()
            fragment.setTargetFragment(listener, 0)
            fragment.state = RentalStationPickerState(
                providers = providers,
                vehicleType = vehicleType,
                pickerType = pickerType,
                rentalTripMode = rentalTripMode,
                rentalStartDateMillis = rentalStartDateMillis,
                rentalEndDateMillis = rentalEndDateMillis,
                rentalFromStationId = rentalFromStationId
            )
            return fragment
        }
    }
}
