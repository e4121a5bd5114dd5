/*
 * Shows one provider's vehicle group as a map with a bottom sheet that lists its vehicles, and
 * refreshes the group while the screen is visible. onViewCreated binds the header, builds the list
 * presenter and links the sheet to the map; once the map is added it starts the first
 * loadVehicles. Each successful load stores the response, replaces provider and group, rebuilds
 * the map annotations and posts another load 15 seconds later. pendingCall and the handler's
 * refreshRunnable are the shared state: onPause cancels both, onResume reloads only when no call
 * is pending, and onStateChanged(true) from networkStateReceiver forces a reload.
 */
package com.vallato.ondemand.sharing.group

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.core.model.VehicleGroup
import com.vallato.core.model.VehicleGroupResponse
import com.vallato.core.util.disposeWith
import com.vallato.core.util.onceDisposable
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.ondemand.sharing.R
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment
import com.vallato.ondemand.sharing.vehicle.SharedVehicleFragment
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.MapCameraController as AnchorBottomSheetBehavior
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.BooleanStateListener
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateBody as ErrorMessage
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.FragmentRouting
import de.rendavia.mticket.response.FreeSpotsBinding
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.MapCameraPreserver
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.NetworkClient
import de.rendavia.mticket.response.ResponseCall
import de.rendavia.mticket.response.ZoneAnnotation
import de.rendavia.mticket.response.ScreenMode
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.Tracker
import de.rendavia.mticket.response.VehicleListPresenter
import de.rendavia.mticket.response.VehicleSharingFragmentVehicleGroupBinding
import de.rendavia.mticket.response.addBackgroundDivider
import de.rendavia.mticket.response.annotation
import de.rendavia.mticket.response.argumentProperty
import de.rendavia.mticket.response.bindFreeSpots
import de.rendavia.mticket.response.bindMapToSheet
import de.rendavia.mticket.response.bindTo
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.dpToPixels
import de.rendavia.mticket.response.elevationBindTo
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.pathTo
import de.rendavia.mticket.response.plusIfNotNull
import de.rendavia.mticket.response.setButtonIcon
import de.rendavia.mticket.response.setMargins
import de.rendavia.mticket.response.supportsQrCode
import de.rendavia.mticket.response.toImageViewLoader
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.withHorizontalAnimation
import javax.inject.Inject
import de.rendavia.mticket.response.addMap

/**
 * Implements BooleanStateListener so it can register itself with networkStateReceiver from
 * onResume until onPause.
 */
class VehicleGroupFragment : BaseScreenFragment(ScreenMode.DEFAULT, layoutId = R.layout.vehicle_sharing_fragment_vehicle_group),
        BooleanStateListener {

    companion object {
        /**
         * Both values go through argumentProperty delegates, so they must be set here before
         * getAnalytics or onViewCreated reads them.
         */
        fun create(provider: Provider, vehicleGroup: VehicleGroup): VehicleGroupFragment {
            return VehicleGroupFragment().apply {
                this.provider = provider
                this.vehicleGroup = vehicleGroup
            }
        }
    }

    @Inject lateinit var service: SharingApi
    @Inject lateinit var appImageLoader: AppImageLoader
    @Inject lateinit var locationProvider: NetworkClient
    @Inject lateinit var vehicleGroupTracker: AccountService
    @Inject lateinit var bearingAnnotationBinding: BearingTracker
    @Inject lateinit var mapBinding: MapController<Any>
    @Inject lateinit var annotationManager: AnnotationManager<Any>
    @Inject lateinit var newIntegrationsController: NewIntegrationsController
    @Inject lateinit var networkStateReceiver: Tracker

    private lateinit var adapter: VehicleListPresenter

    /**
     * Non-null while a request is in flight; loadVehicles(force = false) returns early on it,
     * success clears it, and failure clears it only if it still refers to the failing call.
     */
    private var pendingCall: ResponseCall<*>? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Removed from the handler before every new load and in onPause, so a refresh queued by an
     * earlier load does not fire on top of a newer one.
     */
    private val refreshRunnable = Runnable { loadVehicles() }
    /**
     * Null until the first successful load; while null, loads show a loading state and failures
     * show an error, and afterwards failures leave the last list on screen.
     */
    private var vehicleGroupResponse: VehicleGroupResponse? = null
    private var provider: Provider by argumentProperty()
    private var vehicleGroup: VehicleGroup by argumentProperty()
    /**
     * Annotation models from the latest load, kept so onResume can hand them back to
     * annotationManager.
     */
    private var displayedItems: List<Any> = emptyList()

    private val binding by viewBinding(VehicleSharingFragmentVehicleGroupBinding::bind)

    /**
     * Called with the argument values in onViewCreated and again with the fresh provider and group
     * after each successful, attached load.
     */
    private fun bindGroup(provider: Provider, group: VehicleGroup) {
        with(binding) {
            button.setButtonIcon(provider.supportsQrCode(group.vehicleType, null))
            headerTitle.text = group.name
            FreeSpotsBinding.bind(textContainer).bindFreeSpots(provider, group, appImageLoader.toImageViewLoader())
        }
    }

    /**
     * With force false the call is skipped while a request is pending; otherwise any in-flight
     * call and queued refresh are cancelled first, and the location may be null, leaving lat and
     * lng null in the request.
     */
    fun loadVehicles(force: Boolean = true) {
        if (!force && pendingCall != null) return
        pendingCall?.cancel()
        handler.removeCallbacks(refreshRunnable)
        val latLng = locationProvider.getLatLng()
        // The loading placeholder appears only before any data has arrived, so refreshes do not
        // blank the list.
        if (vehicleGroupResponse == null) {
            adapter.submitContent(EmptyStateLoading())
        }
        // pendingCall is the call returned by apply, which is what the failure callback compares
        // with this@apply so it does not clear a newer call's reference.
        pendingCall = service.getVehicleGroup(provider.id, vehicleGroup.id, latLng?.lat, latLng?.lng).apply {
            enqueue(Callbacks.create(onSuccess = { response ->
                pendingCall = null
                vehicleGroupResponse = response
                vehicleGroup = response.vehicleGroup.group
                provider = response.provider
                displayedItems = (listOf(response.vehicleGroup.group.annotation(response.provider)) +
                        response.zones.map { ZoneAnnotation(it) })
                        .plusIfNotNull(locationProvider.getLatLng()?.let {
                            // The path is appended only when both the user location and the
                            // group's path exist: a group with 2 zones gives 4 models with a
                            // location and path, 3 without.
                            response.vehicleGroup.path?.pathTo(it)
                        })
                if (isAttached()) {
                    bindGroup(response.provider, response.vehicleGroup.group)
                    when {
                        // An empty vehicle list shows the station-empty message instead of an
                        // empty list.
                        response.vehicles.isEmpty() -> adapter.submitContent(ErrorMessage(R.string.VEHICLE_SHARING_STATION_EMPTY_LIST))
                        else -> adapter.submitVehicles(response.provider, response.vehicles)
                    }
                    // reload the group again after a while
                    handler.postDelayed(refreshRunnable, 15000)
                    annotationManager.models = displayedItems
                }
            }, onFailure = { error ->
                if (pendingCall === this@apply) pendingCall = null
                if (isAttached() && vehicleGroupResponse == null && error !is Status.Canceled) {
                    // The message depends on networkStateReceiver.isConnected at failure time.
                    adapter.submitContent(when {
                        networkStateReceiver.isConnected -> ErrorMessages.GENERIC
                        else -> ErrorMessages.NO_INTERNET
                    })
                }
            }))
        }

    }

    private fun onBackClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.vehicleGroupBackTap())
        navigator.back()
    }

    private fun onScanButtonClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.vehicleGroupScanTap())
        // The scanner is created with this fragment passed in.
        FragmentRouting.push(navigator, VehicleScannerFragment.newInstance(this)).build().withHorizontalAnimation().execute()
    }

    /**
     * A true state always forces a new load, cancelling any pending one.
     */
    override fun onStateChanged(value: Boolean) {
        if (value) loadVehicles()
    }

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.vehicleGroupScreen(provider.id, vehicleGroup.id)

    /**
     * Stops the listener, the in-flight call and the queued refresh so nothing runs while paused.
     */
    override fun onPause() {
        networkStateReceiver.removeListener(this)
        pendingCall?.cancel()
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restores the last annotations at once; the non-forced load then skips while pendingCall
        // is still set.
        annotationManager.models = displayedItems
        loadVehicles(force = false)
        networkStateReceiver.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindGroup(provider, vehicleGroup)
        val imageLoader = appImageLoader.toImageViewLoader()
        // The tap callback tracks the event and pushes the vehicle screen; the third lambda asks
        // newIntegrationsController whether a vehicle is unseen.
        adapter = VehicleListPresenter(
                imageLoader,
                { p, v ->
                    Analytics.track(AnalyticsEventFactory.trackVehicleTap(p.id, v.id, v.name ?: ""))
                    navigator.push(SharedVehicleFragment.create(p, v)).execute()
                },
                { newIntegrationsController.isUnseenSharedVehicle(it) }
        )

        binding.apply {
            navigationBack.setOnClickListener { onBackClicked(it) }
            // Read by onLayout, set once the map is added and nulled on its dispose, so fitRoute
            // runs only while the map behavior exists.
            var sheetBehavior: AnchorBottomSheetBehavior? = null
            bottomSheet.bindMapToSheet(
                    mapBinding,
                    onSlide = { alpha, _ ->
                        headerTitle.setMargins(maxOf(0, (navigationBack.contentInsetStart * alpha - textContainer.paddingStart).toInt()))
                        val oppositeAlpha = 1 - alpha
                        navigationBack.setBackgroundAlpha(oppositeAlpha)
                        layoutDrag.alpha = oppositeAlpha
                    },
                    onLayout = { sheetBehavior?.fitRoute(15.5f) }
            ).disposeWith(viewLifecycleOwner)

            recyclerView.apply {
                addBackgroundDivider(context, dp(2))
                elevationBindTo(navigation)
                setAdapter(this@VehicleGroupFragment.adapter)
            }

            // Initial annotation built from the arguments, used by onResume until a response
            // replaces it.
            displayedItems = listOf(vehicleGroup.annotation(provider))

            // The block runs when the map is available; what it adds is disposed with the view
            // lifecycle.
            mapBinding.addMap { mapView ->
                sheetBehavior = add(AnchorBottomSheetBehavior(mapView, false, null))
                onDispose { sheetBehavior = null }
                // Camera points are the group location and the user location, each only when
                // present.
                sheetBehavior?.points = listOfNotNull(vehicleGroup.location, locationProvider.getLatLng())
                add(bearingAnnotationBinding.bind(mapView))
                // The first load starts here; annotationManager.models is then cleared, and a
                // successful attached load sets it again from displayedItems.
                loadVehicles()
                annotationManager.models = emptyList()
                add(MapCameraPreserver.attach(mapView))
                // Legal padding is 16dp while the map is attached and goes back to 4dp once when
                // it is disposed.
                mapView.legalPaddingLeft = dpToPixels(context, 16)
                add(onceDisposable { mapView.legalPaddingLeft = dpToPixels(context, 4) })
            }.disposeWith(viewLifecycleOwner).bindTo(navigator)

            // When the view is recreated while this instance still holds a response, the cached
            // vehicles show at once without waiting for a load.
            vehicleGroupResponse?.let { adapter.submitVehicles(it.provider, it.vehicles) }
        }
        binding.button.setOnClickListener { onScanButtonClicked(it) }
    }
}
