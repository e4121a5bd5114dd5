/*
 * Lets the user pick a location by panning a map under a fixed picker icon, then hands the result
 * to the target fragment's PickFromMapListener. When the view is created, it sets the hint, button
 * text and analytics event from the input type and binds the map once it is ready. On first
 * layout, it centers the camera on the point that resolveStartLatLng chooses. The map callbacks
 * share the mapUpdatePending flag: a camera move disables the button, and onMapLoaded takes the
 * flag, stores the map center as location and schedules a reverse geocode 500 ms later. A geocode
 * that returns an address fills the label, enables the button and adds the address to location.
 */
package com.vallato.locationsearch

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.analytics.Analytics
import com.vallato.core.model.Environment
import com.vallato.core.model.LatLng
import com.vallato.core.model.Location
import com.vallato.core.model.Region
import com.vallato.core.model.contains
import com.vallato.core.model.getDisplayName
import com.vallato.core.model.toLatLng
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.map.CameraMoveType
import com.vallato.map.MapView
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.atom.Button
import com.vallato.ui.atom.IconV2
import com.vallato.ui.molecule.NavigationEmpty
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.ContextResources
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.RegionRepository as MainThreadExecutor
import de.rendavia.mticket.response.MapPickerController as MapCameraController
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapListener
import de.rendavia.mticket.response.PickFromMapListener
import de.rendavia.mticket.response.ReverseGeocodeService
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.ZoneAnnotation
import de.rendavia.mticket.response.doOnLayout
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.invoke
import de.rendavia.mticket.response.isAttached as isFragmentAttached
import de.rendavia.mticket.response.ErrorReporter.report as reportError
import de.rendavia.mticket.response.requiredArgument
import de.rendavia.mticket.response.subscribe

class LocationFromMapFragment : BaseScreenFragment(), MapListener {

    /**
     * These lateinit dependencies must be assigned before the view is created, because reading one
     * earlier throws UninitializedPropertyAccessException. region supplies the fallback bounds and
     * center in resolveStartLatLng.
     */
    lateinit var region: Region
    lateinit var cityManager: CityManager
    lateinit var mapBinding: MapController<Any>
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var reverseGeocode: ReverseGeocodeService
    lateinit var mainThreadExecutor: MainThreadExecutor

    /**
     * Both are set only while the map scope is alive and are cleared in its onDispose, so every
     * use goes through a null check.
     */
    private var mapView: MapView? = null
    private var mapController: MapCameraController? = null
    /**
     * Layout, onMapIdle and onMapReset set this flag, and onMapLoaded reads and clears it, so each
     * request gives at most one center read and one geocode.
     */
    private var mapUpdatePending = false
    /**
     * Holds the delayed task at first, then the geocode subscription that the task starts, so
     * disposing it cancels whichever one is current.
     */
    private var locationSubscription: Disposable? = null
    /**
     * The map center from the last processed load, with an address added only after a geocode
     * succeeds. It is null until the first load, so the Set button picks nothing before then
     * outside Espresso.
     */
    private var location: Location? = null
    private var input by requiredArgument<LocationSearchInput>()
    /**
     * Resolved on first use, which needs the fragment to be attached to a context.
     */
    private val findingAddressText by lazy {
        getString(R.string.ROUTE_SEARCH_LOCATION_ON_MAP_FINDING_ADDRESS)
    }

    /**
     * Throws IllegalStateException when the target fragment is missing or does not implement the
     * interface.
     */
    private val requireParentListener: PickFromMapListener
        get() = screenTargetFragment as? PickFromMapListener ?: error("Must implement ${PickFromMapListener::class}.")

    override val screenAnalytics: Analytics.Event get() = AnalyticsEventFactory.locationFromMapScreen()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireParentListener // Fail fast if the target does not implement the listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when container is null, and then no view exists and onViewCreated is not
        // called.
        return container?.inflateView(R.layout.location_search_fragment_location_search_pick_from_map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<NavigationEmpty>(R.id.navigation_back).setOnClickListener(::onBackClick)

        // The cast expects a layer list with outline and fill layers. Each layer gets its own
        // SRC_ATOP tint, so only that layer's pixels take the color.
        val mapPickerDrawable = (ContextResources.getDrawable(context, R.drawable.location_search_map_picker) as LayerDrawable)
            .apply {
                findDrawableByLayerId(R.id.outline).colorFilter = PorterDuffColorFilter(ContextResources.getColor(context, R.color.light1), PorterDuff.Mode.SRC_ATOP)
                findDrawableByLayerId(R.id.fill).colorFilter = PorterDuffColorFilter(ContextResources.getColor(context, R.color.dark2), PorterDuff.Mode.SRC_ATOP)
            }

        requireView().findViewById<IconV2>(R.id.map_picker).setImageDrawable(mapPickerDrawable)

        val setLocationHint: Int
        val setLocationAction: Int
        val analyticsEvent: () -> Analytics.Event
        // Every branch must assign all three vals, because Kotlin requires definite assignment
        // before they are read below.
        when (input.type) {
            LocationSearchInput.Type.FROM -> {
                setLocationHint = R.string.ROUTE_SEARCH_SET_DEPARTURE_LOCATION_ON_MAP_HINT
                setLocationAction = R.string.ROUTE_SEARCH_SET_DEPARTURE_LOCATION_ACTION
                analyticsEvent = { AnalyticsEventFactory.setDepartureLocation() }
            }
            LocationSearchInput.Type.TO -> {
                setLocationHint = R.string.ROUTE_SEARCH_SET_DESTINATION_LOCATION_ON_MAP_HINT
                setLocationAction = R.string.ROUTE_SEARCH_SET_DESTINATION_LOCATION_ACTION
                analyticsEvent = { AnalyticsEventFactory.setDestinationLocation() }
            }
            LocationSearchInput.Type.SET_HOME -> {
                setLocationHint = R.string.MY_PLACE_HOME_SET_HINT
                setLocationAction = R.string.MY_PLACE_HOME_SET_ACTION
                analyticsEvent = { AnalyticsEventFactory.setHomeLocation() }
            }
            LocationSearchInput.Type.SET_WORK -> {
                setLocationHint = R.string.MY_PLACE_WORK_SET_HINT
                setLocationAction = R.string.MY_PLACE_WORK_SET_ACTION
                analyticsEvent = { AnalyticsEventFactory.setWorkLocation() }
            }
            LocationSearchInput.Type.SET_FAVORITE -> {
                setLocationHint = R.string.ROUTE_SEARCH_SET_DESTINATION_LOCATION_ON_MAP_HINT // Reuse TO text
                setLocationAction = R.string.ROUTE_SEARCH_SET_DESTINATION_LOCATION_ACTION // Reuse TO text
                analyticsEvent = { AnalyticsEventFactory.setFavoriteLocation() }
            }
        }

        requireView().findViewById<TextView>(R.id.pick_from_map_hint).setText(setLocationHint)
        // Shows the input location's display name if there is one, otherwise the finding-address
        // text until the first geocode.
        requireView().findViewById<TextView>(R.id.location_name).text = input.location?.getDisplayName() ?: findingAddressText
        requireView().findViewById<Button>(R.id.set_location_button).setTextResWithAnalytics(setLocationAction, analyticsEvent)
        requireView().findViewById<Button>(R.id.set_location_button).setOnClickListener { onSetLocationClick(view) }

        mapBinding.whenMapReadyAsync { scope, map ->
            mapView = map
            mapController = scope.remember(MapCameraController(map, view))

            map.addListener(this@LocationFromMapFragment)
            // Removes the listener and clears both fields, so callbacks and layout code stop
            // touching a released map.
            scope.onDispose {
                map.removeListener(this@LocationFromMapFragment)
                mapView = null
                mapController = null
            }

            // Null zones clear the annotations instead of keeping the earlier ones.
            val zones = input.zones
            if (zones != null) {
                annotationManager.models = zones.map { ZoneAnnotation(it) }
            } else {
                annotationManager.models = listOf()
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // Runs after layout, when the bottom sheet's position is known and the controls' bottom
        // padding can be computed. If the map is not ready yet, mapController is null and
        // centering and zoom are skipped.
        view.doOnLayout {
            mapView?.let { mapView ->
                mapView.setControlsPadding(bottom = mapView.getViewOffsetFromBottom(requireView().findViewById(R.id.bottom_sheet)))
            }

            mapController?.centerOn(resolveStartLatLng(input))
            // Makes the next onMapLoaded read the new center and start a geocode.
            mapUpdatePending = true // Request initial update
            mapController?.setZoom()
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Without an input coordinate, a last location inside the current city's bounds is used, and
     * one outside them gives the city center. With no current city and no last location, the
     * region center is used.
     */
    private fun resolveStartLatLng(input: LocationSearchInput?): LatLng {
        // If we have some location, start from there
        val inputLatLng = input?.location?.coordinate
        if (inputLatLng != null) {
            return inputLatLng
        }

        // Otherwise
        // 1. Take last known location
        // 2. Ensure it's within current city bounds
        // 3. Fall back to current city center
        // 4. Without current city coordinates, do the same with the region
        val lastKnownLatLng = mapView?.lastLocation?.toLatLng()
        val cityCoordinates = cityManager.currentCity()?.coordinates
        return when {
            cityCoordinates != null -> when {
                lastKnownLatLng != null && cityCoordinates.bounds.contains(lastKnownLatLng) -> lastKnownLatLng
                else -> cityCoordinates.center
            }
            else -> when {
                lastKnownLatLng != null && region.coordinates.bounds.contains(lastKnownLatLng) -> lastKnownLatLng
                else -> region.coordinates.center
            }
        }
    }

    private fun onBackClick(view: View) {
        Analytics.track(AnalyticsEventFactory.backPressed())
        navigator.back()
    }

    private fun onSetLocationClick(view: View) {
        // In Espresso with no location yet, the view center is used, or the region center if the
        // map or its center is unavailable. Elsewhere nothing is picked until a map load has set
        // location.
        val pickedLocation = when {
            location != null -> location
            appInfo.environment == Environment.Espresso -> (mapView?.getViewCenterLatLng(view)?.let { Location(it) }) ?: Location(region.coordinates.center)
            else -> null
        }

        if (pickedLocation != null) {
            requireParentListener.onLocationPicked(pickedLocation)
        }
    }

    override fun onCameraMoveStarted(reason: CameraMoveType) {
        requireView().findViewById<Button>(R.id.set_location_button).isEnabled = false
        requireView().findViewById<TextView>(R.id.location_name).text = findingAddressText
    }

    override fun onMapReset() {
        mapUpdatePending = true
    }

    override fun onMapIdle() {
        mapUpdatePending = true
    }

    override fun onMapLoaded() {
        // Callbacks that arrive while detached are reported and ignored, and the return inside let
        // ends onMapLoaded after reporting.
        if (!isFragmentAttached) reportError("Map callbacks received when in background!").let { return }
        // Only one load per pending request is processed.
        if (!mapUpdatePending) return
        mapUpdatePending = false

        val mapView = mapView ?: return
        // The flag is already cleared, so if the center can't be read, processing waits for the
        // next idle or reset.
        val centerLatLng = mapView.getViewCenterLatLng(view) ?: return
        location = Location(centerLatLng)

        // Cancels the delayed task or geocode from an earlier load, so an older result cannot
        // overwrite the label.
        locationSubscription?.dispose()
        // Reverse geocode only after the map has stayed still for a moment
        locationSubscription = mainThreadExecutor
            .postDelayed(500) {
                // Replaces the delayed-task handle with the geocode subscription, so a later
                // dispose cancels the request itself.
                locationSubscription = reverseGeocode(centerLatLng)
                    .subscribe reverseGeocode@{ result ->
                        val reverseGeocode = (result as? Result.Success)?.value ?: return@reverseGeocode
                        val address = reverseGeocode.address ?: return@reverseGeocode

                        requireView().findViewById<TextView>(R.id.location_name).text = address
                        requireView().findViewById<Button>(R.id.set_location_button).isEnabled = true

                        // Keeps the coordinate stored at load time and adds the address to it.
                        location = location?.copy(address = address)
                    }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
            }
            .disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
    }

    override fun setTargetFragmentWithRequest(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragmentWithRequest(fragment, requestCode)
        // Checks the new target at once, in the same way as onAttach.
        requireParentListener
    }

    companion object {

        /**
         * The where clause makes the compiler require a Fragment that also implements
         * PickFromMapListener, so the checks in onAttach and setTargetFragmentWithRequest pass for
         * targets set here.
         */
        fun <T> newInstance(listener: T, input: LocationSearchInput) where T : Fragment, T : PickFromMapListener =
            LocationFromMapFragment().apply {
                setTargetFragmentWithRequest(listener, requestCode = 0)
                // Stored through the requiredArgument delegate, which onViewCreated and
                // resolveStartLatLng read through the input property.
                this.input = input
            }
    }
}
