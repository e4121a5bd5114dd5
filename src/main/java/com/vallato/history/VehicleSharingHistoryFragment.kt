/*
 * Shows one vehicle-sharing trip with a header, a detail list and a map of its route.
 * Factory.create puts the trip into the fragment arguments, and onViewCreated builds everything
 * from it. That method creates the adapter, fills the header, attaches the map and bottom sheet,
 * and finally hands the store, adapter and trip id to bindHistory. The shared openUri callback
 * logs a link tap and dispatches InvoiceTapped to the store. The adapter, the item builder and
 * bindHistory all receive it. Every binding is tied to viewLifecycleOwner.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View

import com.vallato.analytics.Analytics
import com.vallato.core.model.HistoryVehicleSharingItem
import com.vallato.core.util.bindTo
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.routesearch.model.waypoint

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.InvoiceEvent as HistoryAction
import de.rendavia.mticket.response.HistoryApi
import de.rendavia.mticket.response.HistoryBinding as HistoryFragmentOndemandHistoryBinding
import de.rendavia.mticket.response.InvoiceState as HistoryState
import de.rendavia.mticket.response.MapContentLayer
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.RouteShape
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.VehicleSharingTripSummary as VehicleSharingHistoryAdapter
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.args
import de.rendavia.mticket.response.bindBottomSheet
import de.rendavia.mticket.response.bindRecyclerElevationTo as bindElevation
import de.rendavia.mticket.response.bindInvoiceDownload as bindHistory
import de.rendavia.mticket.response.createInvoiceStatusViewModel as createHistoryItems
import de.rendavia.mticket.response.endMarker as endAnnotation
import de.rendavia.mticket.response.formatDuration
import de.rendavia.mticket.response.joinNotNull as joinTexts
import de.rendavia.mticket.response.startMarker as startAnnotation
import de.rendavia.mticket.response.setBottomPadding
import de.rendavia.mticket.response.setContent
import de.rendavia.mticket.response.toMapContent
import de.rendavia.mticket.response.zoomToContent

import javax.inject.Inject

class VehicleSharingHistoryFragment : BaseScreenFragment(layoutId = R.layout.history_fragment_ondemand_history) {
    @Inject lateinit var christmasIcons: ChristmasIcons
    @Inject lateinit var service: HistoryApi
    @Inject lateinit var mapBinding: MapController<Any>
    @Inject lateinit var annotationManager: AnnotationManager<Any>

    /**
     * Assigned in onViewCreated before the recycler view and bindHistory receive it, so it must
     * not be read before the view exists.
     */
    private lateinit var adapter: VehicleSharingHistoryAdapter

    /**
     * Backed by the args delegate; Factory.create is the only place here that writes it.
     */
    private var trip: HistoryVehicleSharingItem by args()

    /**
     * Created on first access with a fresh state; createHistoryItems reads store.state.ui during
     * onViewCreated.
     */
    private val store by lazy { Store<HistoryState, HistoryAction>(HistoryState()) }

    // Start and end markers plus the trip shape, whichever are present
    private fun showRoute() {
        // A missing start or end drops only that marker through listOfNotNull; a trip with no
        // endpoints and no shape passes an empty list.
        val startWaypoint = trip.start?.waypoint()
        val endWaypoint = trip.end?.waypoint()
        annotationManager.setAnnotations(
            listOfNotNull(
                startWaypoint?.let { startAnnotation(it) },
                endWaypoint?.let { endAnnotation(it) },
                trip.shape?.let { RouteShape(trip.providerColor, it) }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Used by the adapter, the item builder and bindHistory, so every link tap is tracked and
        // sent to the store the same way.
        val openUri: (String) -> Unit = {
            Analytics.track(AnalyticsEventFactory.linkTapped())
            store.dispatch(HistoryAction.InvoiceTapped(it))
        }

        adapter = VehicleSharingHistoryAdapter(
            context,
            christmasIcons.enabled(),
            { faq ->
                Analytics.track(AnalyticsEventFactory.faqTapped(trip.providerId, "", ""))
                navigator.openWebPage(faq.webUrl, faq.label)
            },
            { phoneNumber ->
                Analytics.track(AnalyticsEventFactory.phoneTapped(trip.providerId, "", ""))
                navigator.callPhone(phoneNumber)
            },
            openUri,
            trip,
            createHistoryItems(store.state.ui, context, openUri)
        )
        val binding = HistoryFragmentOndemandHistoryBinding.bind(view)

        binding.navigation.setNavigationOnClickListener { navigator.goBack() }

        binding.title.text = trip.title
        binding.date.text = trip.date
        // Each part is left out when the trip lacks it; for example, 3600 seconds is passed to
        // formatDuration as a Long.
        binding.summary.text = joinTexts(
            trip.totalTripTimeSeconds?.let { getString(R.string.MY_HISTORY_SUMMARY_TOTAL_TIME_PLACEHOLDER, formatDuration(it.toLong())) },
            trip.payment?.price?.let { getString(R.string.MY_HISTORY_SUMMARY_TOTAL_PRICE_PLACEHOLDER, it) }
        )

        binding.recyclerView.bindElevation(binding.heading)
        binding.recyclerView.addDividers(context)
        binding.recyclerView.adapter = adapter

        // Shared by the bottom-sheet callback and the map block; while it is null, before the map
        // exists or after disposal, the zoom request does nothing.
        var routeLayer: MapContentLayer? = null

        bindBottomSheet(binding.bottomSheet, mapBinding, { routeLayer?.zoomToContent() })
            .bindTo(viewLifecycleOwner)

        mapBinding
            .addMap { mapView ->
                routeLayer = add(MapContentLayer(mapView).apply {
                    setContent(trip.toMapContent())
                })

                // Resets the layer reference and padding so later zoom requests do not touch a
                // disposed map.
                onDispose {
                    routeLayer = null
                    mapView.setBottomPadding(0)
                }

                // Once the navigation view is laid out, the map's bottom padding is set to its
                // height.
                add(
                    binding.navigation
                        .afterLayout { mapView.setBottomPadding(height) }
                        .bindTo(viewLifecycleOwner)
                )

                // Runs inside addMap, so annotations are set only after the map and its content
                // layer exist.
                showRoute()
            }
            .bindTo(viewLifecycleOwner)

        // Must come after adapter is assigned, since it is handed the adapter directly.
        bindHistory(this, store, adapter, openUri, service, trip.id)
    }

    /**
     * The event is built from the trip's provider id.
     */
    override val screenAnalytics: Analytics.Event
        get() = AnalyticsEventFactory.historyScreen(trip.providerId)

    companion object Factory {
        // Writing trip through the delegate stores it before the fragment is shown.
        fun create(trip: HistoryVehicleSharingItem) = VehicleSharingHistoryFragment().apply {
            this.trip = trip
        }
    }
}
