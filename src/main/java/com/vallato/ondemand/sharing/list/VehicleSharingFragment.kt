/*
 * Shows shared vehicles from the given providers as a list in a bottom sheet over a map, driven by
 * a state machine of VehicleSharingState and actions. On each resume it fetches providers with
 * vehicles once online, using the current location if any, and dispatches the result; the state
 * observer re-renders the list, loading or error view when the UI part changes, and runs any
 * pending effect such as navigation, a dialog or a map refresh. List taps track analytics and
 * dispatch actions whose effects come back through the same observer. Screen parameters live in
 * the fragment arguments through delegates, which newInstance fills.
 */
package com.vallato.ondemand.sharing.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.analytics.Analytics
import com.vallato.core.model.LatLng
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposableOf
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.map.model.MapCameraState
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.sharing.R
import com.vallato.ondemand.sharing.group.VehicleGroupFragment
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.CityMapCamera
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapCameraPreserver as MapDecorations
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.ScreenMode
import de.rendavia.mticket.response.SharedVehicleListAdapter
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.SharingMapPresenter
import de.rendavia.mticket.response.addMap
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TimeConverter
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.TransportMapEvent as VehicleSharingAction
import de.rendavia.mticket.response.VehicleSharingBinding
import de.rendavia.mticket.response.VehicleSharingEffect
import de.rendavia.mticket.response.VehicleSharingState
import de.rendavia.mticket.response.VehicleSharingUi
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindMapBottomSheet
import de.rendavia.mticket.response.disposeWith
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.dpToPxInt
import de.rendavia.mticket.response.elevateOnScroll
import de.rendavia.mticket.response.fetchWhenOnline
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setInvisible
import de.rendavia.mticket.response.setupLayoutManager
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.toImageLoader
import de.rendavia.mticket.response.updatePadding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VehicleSharingFragment :
    BaseScreenFragment(
        ScreenMode.DEFAULT,
        layoutId = R.layout.vehicle_sharing_fragment_vehicle_sharing
    ),
    LoadingView {

    /**
     * These delegates read and write the fragment arguments bundle, so the values are kept in the
     * arguments rather than in plain fields; initialMapCameraState is also rewritten by the map
     * presenter callback when the camera moves.
     */
    private var initialMapCameraState: MapCameraState? by argument()
    private var headerText: String? by nullableStringArgument()
    /**
     * Comma-joined provider ids, e.g. listOf("a", "b") becomes "a,b"; the joined string is what
     * the service, tracking and map presenter receive.
     */
    private var providerIds: String? by nullableStringArgument()
    /**
     * A null key makes the delegate use the property name "vehicleType" as the bundle key.
     */
    private var vehicleType: VehicleType? by VehicleTypeArgumentDelegate(null)

    /**
     * These lateinit fields are assigned from outside; reading one in onViewCreated or onResume
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var controller: ActionRegistry
    private lateinit var adapter: SharedVehicleListAdapter
    lateinit var presenter: AccountService
    lateinit var cityManager: CityManager
    lateinit var mapBinding: MapController<Any>
    lateinit var navigator2: UserSession
    lateinit var locationProvider: LocationSource
    /**
     * Non-null only while the map is added; onDispose clears it, so map refresh effects arriving
     * without a map are skipped by the safe call.
     */
    private var mapController: SharingMapPresenter? = null
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var appImageLoader: AppImageLoader
    lateinit var networkStateReceiver: NetworkMonitor
    lateinit var service: SharingApi

    companion object {
        fun newInstance(
            headerText: String,
            providerIds: List<String>,
            vehicleType: VehicleType?,
            initialCameraState: MapCameraState?
        ): VehicleSharingFragment {
            return VehicleSharingFragment().apply {
                this.headerText = headerText
                this.providerIds = providerIds.joinToString(",")
                this.vehicleType = vehicleType
                this.initialMapCameraState = initialCameraState
            }
        }
    }

    /**
     * Main-thread handler handed to fetchWhenOnline in onResume.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so vehicleType is read from the arguments at first use, after newInstance has stored
     * it; the initial state has no providers and Loading UI.
     */
    val stateMachine: StateMachine<VehicleSharingState, VehicleSharingAction> by lazy {
        StateMachine(
            VehicleSharingState(
                emptyList(), vehicleType, null, VehicleSharingUi.Loading
            )
        )
    }

    /**
     * Pops every screen above this one, returning to the vehicle list.
     */
    fun onFlowFinished() {
        navigator.popTo(VehicleSharingFragment::class)
    }

    fun onFlowCancelled() {
        navigator.popTo(VehicleSharingFragment::class)
    }

    override fun trackingData() =
        AnalyticsEventFactory.trackVehicleSharingScreen(providerIds)

    /**
     * The list is gone unless the UI is Content, while the empty state only turns invisible and so
     * keeps its layout space.
     */
    private fun render(state: VehicleSharingState, binding: VehicleSharingBinding) {
        binding.recyclerView.setGone(state.ui !is VehicleSharingUi.Content)
        binding.emptyState.setInvisible(state.ui is VehicleSharingUi.Content)
        when (val ui = state.ui) {
            is VehicleSharingUi.Loading -> binding.emptyState.content = EmptyStateLoading()
            is VehicleSharingUi.Error -> binding.emptyState.content = when (ui.error) {
                // Each error kind maps to one fixed message; the when must stay exhaustive over
                // ListKind.
                ListKind.Network -> ErrorMessages.NO_INTERNET
                ListKind.Generic -> ErrorMessages.GENERIC
            }
            is VehicleSharingUi.Content -> adapter.submitProvidersWithVehicles(ui.providers) { itemAnalyticsData ->
                Analytics.track(
                    AnalyticsEventFactory.trackVehicleListShown(
                        itemAnalyticsData.joinToString(",") { it.id },
                        itemAnalyticsData.joinToString(",") { item ->
                            item.value?.let { TimeConverter.toMinutes(it.toInt()).toString() }.orEmpty()
                        },
                        itemAnalyticsData.joinToString(",") { it.name }
                    )
                )
            }
        }
    }

    /**
     * Maps each one-shot effect to navigation, an error dialog or a map refresh.
     */
    private fun handleEffect(effect: VehicleSharingEffect) {
        when (effect) {
            is VehicleSharingEffect.Back -> navigator.popAll()
            is VehicleSharingEffect.OpenVehicleGroup -> navigator.navigateToFragment(
                VehicleGroupFragment.create(effect.provider, effect.vehicleGroup)
            )
            is VehicleSharingEffect.OpenSharedVehicle -> navigator.navigateToFragment(
                SharedVehicleFragment.create(effect.provider, effect.vehicle)
            )
            is VehicleSharingEffect.ShowDialog -> ErrorModal.showForStatus(childFragmentManager, context, effect.status)
            is VehicleSharingEffect.MapViewEffect -> mapController?.refreshWithOptionalDelay(effect.value)
        }
        // Dispatched after every effect so the same effect is not handled again on the next state
        // emission.
        stateMachine.dispatch(VehicleSharingAction.ResetRequested.INSTANCE)
    }

    /**
     * Runs on every resume; the fetch is disposed at the view's ON_PAUSE, so a result arriving
     * after pause is not dispatched.
     */
    override fun onResume() {
        super.onResume()
        // With no known location, lat and lng are passed as null and the request is made without
        // them.
        handler.fetchWhenOnline(
            networkStateReceiver,
            call = {
                val location: LatLng? = locationProvider.getLatLng()
                service.getProvidersWithVehicles(
                    providerIds = providerIds,
                    vehicleType = vehicleType,
                    lat = location?.lat,
                    lng = location?.lng
                )
            },
            onComplete = { stateMachine.dispatch(VehicleSharingAction.ProvidersWithVehiclesAndGroupsFetched(it)) }
        )
            .disposeOnOwnerEvent(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = VehicleSharingBinding.bind(view)
        // Captured by the bottom sheet and map lambdas; cameraController is set when the map is
        // added and cleared when it is disposed.
        var cameraController: CityMapCamera? = null
        var headerElevation: Disposable? = null
        val navigationMinHeight = resources.getDimensionPixelOffset(R.dimen.navigation_min_height)
        // 1dp in pixels, the header elevation used whenever the sheet is not fully expanded.
        val headerElevationPx = dpToPx(requireContext(), 1f)

        // Three callbacks: whether a vehicle is unseen, a vehicle tap and a group tap.
        adapter = SharedVehicleListAdapter(
            appImageLoader.toImageLoader(),
            { newIntegrationsController.isUnseenSharedVehicle(it) },
            { provider, vehicle ->
                Analytics.track(
                    AnalyticsEventFactory.trackVehicleTap(
                        providerId = provider.id,
                        vehicleId = vehicle.id,
                        subcategory = vehicle.name.orEmpty()
                    )
                )
                // The state machine answers with an OpenSharedVehicle effect, which handleEffect
                // turns into navigation.
                stateMachine.dispatch(VehicleSharingAction.VehicleTapped(provider, vehicle))
            },
            { provider, group ->
                Analytics
                    .track(
                        AnalyticsEventFactory.trackVehicleGroupTap(
                            providerId = provider.id,
                            groupId = group.id
                        )
                    )
                stateMachine.dispatch(VehicleSharingAction.VehicleGroupTapped(provider, group))
            }
        )

        // The back button routes through onLocateClicked, which dispatches CloseRequested.
        binding.navigationBack.setOnClickListener(::onLocateClicked)
        binding.headerTitle.text = headerText
        binding.bottomSheet.bindMapBottomSheet(
            mapBinding,
            {
                // Resets the camera to the saved state when one exists, otherwise to the initial
                // camera; both do nothing while no map is attached.
                initialMapCameraState?.let { state ->
                    cameraController?.animateCamera(state.centerLatLng, state.zoom)
                }
                    ?: cameraController?.resetToInitialCamera()
            },
            { slideOffset, _ ->
                val remainingOffset = 1f - slideOffset
                binding.layoutDrag.alpha = remainingOffset
                binding.headerTitle.alpha = slideOffset
                binding.bottomSheet.updatePadding(top = (navigationMinHeight * slideOffset).toInt())
                binding.navigationBack.setBackgroundAlpha(remainingOffset)
                if (slideOffset == 1f) {
                    // Fully expanded: the header elevation follows the list scroll
                    binding.headerTitle.outlineProvider = ViewOutlineProvider.BACKGROUND
                    // Guards against stacking a second scroll listener on repeated callbacks at
                    // offset 1.
                    if (headerElevation == null) {
                        headerElevation = binding.recyclerView.elevateOnScroll(binding.headerTitle)
                    }
                } else {
                    // Leaving full expansion drops the scroll-driven elevation and restores the
                    // fixed 1dp elevation.
                    headerElevation?.dispose()
                    headerElevation = null
                    binding.headerTitle.outlineProvider = null
                    binding.headerTitle.elevation = headerElevationPx
                }
            }
        )
            .disposeWith(viewLifecycleOwner)

        binding.recyclerView
            .apply {
                // The qualified this is needed because inside apply the bare name adapter refers
                // to the RecyclerView's own adapter.
                setupLayoutManager(context)
                adapter = this@VehicleSharingFragment.adapter
            }

        // Everything added here is disposed together, with the view lifecycle or with the
        // navigator, whichever comes first.
        mapBinding.addMap { mapView ->
            cameraController = add(
                CityMapCamera(mapView, cityManager.cities, cityManager.currentCity)
            )
            mapController = add(
                SharingMapPresenter(
                    mapView,
                    service,
                    annotationManager,
                    providerIds,
                    mapBinding,
                    vehicleType
                ) { newCameraCenter, newZoom ->
                    initialMapCameraState = initialMapCameraState?.copy(newCameraCenter, newZoom)
                }
            )
            // Clears the references so later effects and resets become no-ops instead of touching
            // a disposed map.
            onDispose {
                mapController = null
                cameraController = null
            }
            add(bearingAnnotationBinding.bind(mapView))
            add(MapDecorations.attach(mapView))
            // Legal padding is 16dp while this screen owns the map and is set to 4dp on dispose.
            mapView.legalPaddingLeft = requireContext().dpToPxInt(16)
            add(disposableOf { mapView.legalPaddingLeft = requireContext().dpToPxInt(4) })
        }
            .disposeWith(viewLifecycleOwner)
            .disposeWith(navigator)

        // Rendering runs only when the UI part changes, while any non-null effect is handled on
        // every emission it appears in.
        stateMachine.observeWithOwner(viewLifecycleOwner) { oldState, newState ->
            if (oldState?.ui != newState.ui) render(newState, binding)
            newState.effect?.let(::handleEffect)
        }
    }

    /**
     * Tracks the tap, then requests close; the Back effect from the state machine pops all
     * screens.
     */
    private fun onLocateClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.trackLocateTap())
        stateMachine.dispatch(VehicleSharingAction.CloseRequested.INSTANCE)
    }

    // Keeps the vehicle type in the fragment arguments as its ordinal
    class VehicleTypeArgumentDelegate(private val key: String?) : ReadWriteProperty<Fragment, VehicleType?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType? {
            // Missing arguments read as an empty bundle, and an ordinal outside the enum gives
            // null through getOrNull; e.g. a stored 1 maps to the second VehicleType constant.
            return (thisRef.arguments ?: Bundle())
                .getIntOrNull(key ?: property.name)
                ?.let { VehicleType.values().getOrNull(it) }
        }

        /**
         * Creates and attaches an arguments bundle if the fragment has none; null removes the key
         * rather than storing a marker.
         */
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType?) {
            val args = thisRef.arguments
                ?: Bundle().also { thisRef.arguments = it }

            val name = key ?: property.name

            // Stored as the ordinal, so reordering VehicleType constants changes what existing
            // stored values mean.
            if (value == null) args.remove(name)
            else args.putInt(name, value.ordinal)
        }
    }
}
