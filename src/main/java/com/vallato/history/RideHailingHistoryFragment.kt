/*
 * Shows the summary of one finished or cancelled ride-hailing trip: a header with its title, date,
 * status, total time and price, a list filled by an adapter, and a map with the trip's route under
 * a bottom sheet. The trip comes in as a fragment argument set by the companion factory. Invoice
 * link taps become actions on a Store holding InvoiceState, and bindInvoiceDownload ties that
 * store, the adapter and the history service to the trip id. The map and its camera exist only
 * from the map callback until its onDispose, so both are nullable and reached through safe calls.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryRideHailingItem
import com.vallato.core.model.RideHailingBookingStatus
import com.vallato.core.util.disposeOnOwnerEvent as bindToLifecycle
import com.vallato.map.MapView
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.routesearch.model.waypoint
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.HistoryApi
import de.rendavia.mticket.response.InvoiceEvent as InvoiceAction
import de.rendavia.mticket.response.InvoiceState
import de.rendavia.mticket.response.MapCamera
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.RideHailingHistoryAdapter
import de.rendavia.mticket.response.RouteShape as RouteShapeAnnotation
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindInvoiceDownload
import de.rendavia.mticket.response.bindMapBottomSheet
import de.rendavia.mticket.response.cameraTarget
import de.rendavia.mticket.response.doOnHeightChange as doOnSizeChange
import de.rendavia.mticket.response.endMarker as dropOffAnnotation
import de.rendavia.mticket.response.formatDuration
import de.rendavia.mticket.response.createInvoiceStatusViewModel as invoiceItems
import de.rendavia.mticket.response.joinNotNull
import de.rendavia.mticket.response.liftOnScroll
import de.rendavia.mticket.response.recenter
import de.rendavia.mticket.response.register
import de.rendavia.mticket.response.setTarget
import de.rendavia.mticket.response.setTopPadding
import de.rendavia.mticket.response.startMarker as pickupAnnotation

internal class RideHailingHistoryFragment : BaseScreenFragment(layoutId = R.layout.history_fragment_ondemand_history) {

    /**
     * Set when the map has loaded and cleared on dispose; the navigation size listener uses it to
     * pad the top of the map.
     */
    private var mapView: MapView? = null

    companion object {

        /**
         * Use this factory rather than the bare constructor, because the header, tracking, map and
         * adapter all read trip.
         */
        fun create(trip: HistoryRideHailingItem) = RideHailingHistoryFragment().apply {
            this.trip = trip
        }

    }

    /**
     * This and the other lateinit dependencies are read in onViewCreated, so they must be assigned
     * before the view is created; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var christmasIcons: ChristmasIcons

    lateinit var service: HistoryApi

    lateinit var mapBinding: MapController<Any>

    private var map: MapCamera? = null
    private lateinit var adapter : RideHailingHistoryAdapter

    lateinit var annotationManager: AnnotationManager<Any>
    private var trip: HistoryRideHailingItem by argument()
    /**
     * Created on first access, which happens while the adapter is built; it starts from a default
     * InvoiceState.
     */
    private val stateHolder by lazy {
        Store<InvoiceState, InvoiceAction>(
            InvoiceState()
        )
    }

    // Shows the pickup and drop-off markers and the route shape, where the trip has them.
    private fun updateRoute() {
        val start = trip.start?.waypoint()
        val end = trip.end?.waypoint()
        // A missing start or end gives no marker, and listOfNotNull drops it, so a trip with no
        // coordinates and no shape sets an empty list.
        val pickup = if (start == null) null else pickupAnnotation(start)
        val destination = if (end == null) null else dropOffAnnotation(end)
        val shape = trip.shape?.let { RouteShapeAnnotation(trip.providerColor, it) }
        annotationManager.setAnnotations(
            listOfNotNull(
                pickup, destination, shape
            )
        )
    }

    override fun trackingData() = AnalyticsEventFactory.rideHailingHistoryScreen(trip.providerId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            navigator.navigateBack()
        }
        requireView().findViewById<TextView>(R.id.navigation_title).setText(trip.title)
        requireView().findViewById<TextView>(R.id.navigation_subtitle).setText(trip.date)
        requireView().findViewById<TextView>(R.id.header_title)
            .setText(
                when (trip.status) {
                    // Every status other than CANCELLED gets the finished-trip header.
                    RideHailingBookingStatus.CANCELLED -> R.string.MY_HISTORY_SUMMARY_CANCELLED_TRIP_HEADER
                    else -> R.string.MY_HISTORY_SUMMARY_FINISHED_TRIP_HEADER
                }
            )
        // Each part is null when the trip lacks that value; the seconds are widened to Long for
        // formatDuration, so 1500 becomes 1500L.
        requireView().findViewById<TextView>(R.id.header_subtitle).setText(
            joinNotNull(
                trip.totalTripTimeSeconds?.let { getString(R.string.MY_HISTORY_SUMMARY_TOTAL_TIME_PLACEHOLDER, formatDuration(it.toLong())) },
                trip.payment?.price?.let { getString(R.string.MY_HISTORY_SUMMARY_TOTAL_PRICE_PLACEHOLDER, it) }
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).liftOnScroll(requireView().findViewById<View>(R.id.heading))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addDividers(context)

        // Link taps are tracked and sent to the store as InvoiceTapped; the same callback goes to
        // the adapter, the invoice items and bindInvoiceDownload, so each tap path sends the same
        // action.
        val onLinkClick: (String) -> Unit = {
            Analytics.track(AnalyticsEventFactory.historyLinkClick())
            stateHolder.dispatch(InvoiceAction.InvoiceTapped(it))
        }
        val onFaqClick: (Faq) -> Unit = {
            Analytics.track(AnalyticsEventFactory.faqClick(trip.providerId, "", ""))
            navigator.navToUrl(it.webUrl, it.label)
        }
        val onPhoneClick: (String) -> Unit = {
            Analytics.track(AnalyticsEventFactory.supportCallClick(trip.providerId, "", ""))
            navigator.navToPath(it)
        }
        // The invoice rows come from the store's state at creation time; the adapter must be
        // assigned here, before bindInvoiceDownload receives it.
        adapter = RideHailingHistoryAdapter(
            context,
            christmasIcons.enabled(),
            onFaqClick,
            onPhoneClick,
            onLinkClick,
            trip,
            invoiceItems(
                stateHolder.state.ui,
                context,
                onLinkClick
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val navigation = requireView().findViewById<Navigation>(R.id.navigation)
        // Keeps the map's content below the navigation bar; before the map has loaded, mapView is
        // null and the padding call is skipped.
        navigation.doOnSizeChange {
            mapView?.setTopPadding(it.height)
        }

        // The sheet's callback recenters the camera, which does nothing while no map is loaded.
        val bottomSheetBinder =
            bindMapBottomSheet(requireView().findViewById<View>(R.id.bottom_sheet), mapBinding) {
                map?.recenter()
            }
        bottomSheetBinder.bindToLifecycle(viewLifecycleOwner)
        // Bound to the view lifecycle, so the map's disposal runs with the view's and not the
        // fragment's.
        mapBinding.addMap { loadedMapView ->
            this@RideHailingHistoryFragment.mapView = loadedMapView
            // The camera starts aimed at the trip's target and is registered with the map binding.
            map = register(MapCamera(loadedMapView).apply { setTarget(cameraTarget(trip)) })
            onDispose {
                // Removes the navigation offset and drops both references, so later size changes
                // and recenter calls skip the disposed map.
                loadedMapView.setTopPadding(0)
                this@RideHailingHistoryFragment.mapView = null
                this@RideHailingHistoryFragment.map = null
            }
            // Runs last in the callback, after the map view and camera are in place.
            updateRoute()
        }.bindToLifecycle(viewLifecycleOwner)
        // Called last because it needs the adapter assigned above, the store, the service and the
        // trip id.
        bindInvoiceDownload(
            this,
            stateHolder,
            adapter,
            onLinkClick,
            service,
            trip.id
        )
    }
}
