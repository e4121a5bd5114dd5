package com.vallato.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallato.core.util.disposeOnOwnerEvent
import dagger.android.support.DaggerFragment
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapOptions
import de.rendavia.mticket.response.PermissionGroup
import de.rendavia.mticket.response.PermissionHelper
import de.rendavia.mticket.response.TicketStore
import de.rendavia.mticket.response.inflateView

/**
 * Hosts the MapView from map_fragment and binds it to `mapBinding`. It forwards each fragment
 * lifecycle callback to that MapView, and it sets the map options whenever the location permission
 * state reported for `permissionLauncher` is emitted. All three lateinit fields must be assigned
 * before onViewCreated, or reading them throws.
 */
class MapFragment : DaggerFragment() {

    lateinit var mapBinding: MapController<Any>
    lateinit var permissionLauncher: TicketStore
    lateinit var mapLocationSource: LocationSource

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return container?.inflateView(R.layout.map_fragment)
    }

    override fun onDestroyView() {
        // The view is detached from the controller before it is destroyed.
        mapBinding.detachMapView()
        view!!.findViewById<MapView>(R.id.map_view).onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Safe calls here because this callback can arrive when no view exists.
        view?.findViewById<MapView>(R.id.map_view)?.onLowMemory()
    }

    override fun onPause() {
        // Pause and stop reach the MapView before super, while start and resume reach it after
        // super, so the map runs only inside the fragment's active span.
        view!!.findViewById<MapView>(R.id.map_view).onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<MapView>(R.id.map_view).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MapView>(R.id.map_view)?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        view!!.findViewById<MapView>(R.id.map_view).onStart()
    }

    override fun onStop() {
        view!!.findViewById<MapView>(R.id.map_view).onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: attach to the controller, then initialize with the location source and
        // saved state, then call onCreate.
        mapBinding.attachMapView(requireView().findViewById(R.id.map_view))
        requireView().findViewById<MapView>(R.id.map_view)
            .initialize(mapLocationSource, savedInstanceState)
        requireView().findViewById<MapView>(R.id.map_view).onCreate()

        // Each emitted permission result rebuilds the options with `granted` as the first flag.
        // The subscription is disposed on viewLifecycleOwner events, so it does not outlive this
        // view.
        PermissionHelper.observePermission(permissionLauncher, PermissionGroup.LOCATION) { granted ->
            this@MapFragment.view?.findViewById<MapView>(R.id.map_view)
                ?.setMapOptions(MapOptions(granted, true, true, true))
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }
}
