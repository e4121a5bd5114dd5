/*
 * Shows one past rental: a header with title, date and a time and price summary, a list built by
 * HistoryAdapter with FAQ, phone and invoice taps, and a map with start and end markers plus the
 * route line. A Store holds the screen state. Its initial ui state builds the adapter's first
 * items, and invoice taps dispatch InvoiceTapped into it, while bindInvoiceDownload ties store,
 * adapter and service together for this trip's id. The trip must be set through create before the
 * view is created. Map and bottom-sheet bindings are disposed with the view lifecycle.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryRentalItem
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.routesearch.model.waypoint
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.RentalHistoryAdapter as HistoryAdapter
import de.rendavia.mticket.response.InvoiceEvent as HistoryAction
import de.rendavia.mticket.response.HistoryApi
import de.rendavia.mticket.response.HistoryBinding
import de.rendavia.mticket.response.HistoryScreenState
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapOverlay
import de.rendavia.mticket.response.setOffset
import de.rendavia.mticket.response.setContent
import de.rendavia.mticket.response.setControlsPaddingBottom
import de.rendavia.mticket.response.RouteShape as RouteLine
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.bindBottomSheetToMap
import de.rendavia.mticket.response.bindInvoiceDownload
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.createInvoiceStatusViewModel as buildHistoryItems
import de.rendavia.mticket.response.createMapItems
import de.rendavia.mticket.response.afterLayout as doOnLaidOut
import de.rendavia.mticket.response.endMarker
import de.rendavia.mticket.response.formatDuration
import de.rendavia.mticket.response.joinNotNull
import de.rendavia.mticket.response.onReset
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.startMarker

class RentalHistoryFragment : BaseScreenFragment(layoutId = R.layout.history_fragment_ondemand_history) {

  /**
   * These four must be assigned before onViewCreated runs, since reading an unassigned lateinit
   * property throws.
   */
  lateinit var service: HistoryApi
  lateinit var christmasIcons: ChristmasIcons
  lateinit var mapBinding: MapController<Any>
  lateinit var annotationManager: AnnotationManager<Any>

  /**
   * Read through parcelableArgument and written by create, so the screen gets its trip from its
   * arguments.
   */
  private var trip: HistoryRentalItem by parcelableArgument()

  private lateinit var adapter: HistoryAdapter
  /**
   * Lazy, so the Store is first built when onViewCreated reads its state for the initial items.
   */
  private val store by lazy { Store(initialState = HistoryScreenState()) }

  override fun getAnalytics(): Analytics.Event? = AnalyticsEvents.rentalHistoryScreen(trip.providerId)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Takes the tapped invoice id; the same lambda goes to the adapter, the item builder and
    // bindInvoiceDownload, so every path tracks the tap and dispatches one action.
    val onItemClick: (String) -> Unit = {
        Analytics.track(AnalyticsEvents.historyTap())
        store.dispatch(HistoryAction.InvoiceTapped(it))
    }
    val onFaqClick: (Faq) -> Unit = {
      Analytics.track(AnalyticsEvents.historyFaqTap(trip.providerId, "", ""))
      navigator.navToUrl(it.webUrl, it.label)
    }
    val onPhoneClick: (String) -> Unit = {
      Analytics.track(AnalyticsEvents.historyCallTap(trip.providerId, "", ""))
      navigator.navToPath(it)
    }
    val items = buildHistoryItems(store.state.ui, context, onItemClick)
    adapter = HistoryAdapter(
        context,
        christmasIcons.enabled(),
        onFaqClick, onPhoneClick, onItemClick,
        trip,
        items)
    val binding = HistoryBinding.bind(view)
    binding.navigation.setNavigationOnClickListener {
      navigator.navigateBack()
    }
    binding.title.text = trip.title
    binding.date.text = trip.date
    // Each part is built only when its value is present; a trip with 900 total seconds and no
    // payment yields just the time text from formatDuration(900L).
    binding.summary.text = joinNotNull(
        trip.totalTripTimeSeconds?.let {
          getString(R.string.MY_HISTORY_SUMMARY_TOTAL_TIME_PLACEHOLDER,
              formatDuration(it.toLong()))
        },
        trip.payment?.price?.let { getString(R.string.MY_HISTORY_SUMMARY_TOTAL_PRICE_PLACEHOLDER, it) }
    )
    binding.recyclerView.bindRecyclerElevationTo(binding.heading)
    binding.recyclerView.addDividers(context)
    binding.recyclerView.adapter = adapter
    // Shared by the bottom-sheet callback and the map setup; it stays null until the map is added,
    // so the safe call skips sheet movements that come earlier.
    var mapOverlay: MapOverlay? = null
    bindBottomSheetToMap(binding.bottomSheet, mapBinding, {
      mapOverlay?.setOffset()
    }).disposeOnOwnerEvent(viewLifecycleOwner)
    mapBinding.addMap { mapView ->
      val overlay = MapOverlay(mapView)
      overlay.setContent(createMapItems(trip))
      mapOverlay = add(overlay)
      // On reset the overlay reference is cleared and controls padding goes back to 0, so the
      // sheet callback no longer offsets an overlay that is gone.
      onReset {
        mapOverlay = null
        mapView.setControlsPaddingBottom(0)
      }
      add(
          binding.navigation.doOnLaidOut {
            mapView.setControlsPaddingBottom(height)
          }
              .disposeOnOwnerEvent(viewLifecycleOwner))
      // Runs inside addMap, so the markers and route are set only once a map exists.
      showRoute()
    }.disposeOnOwnerEvent(viewLifecycleOwner)
    bindInvoiceDownload(
        store,
        adapter,
        onItemClick,
        service,
        trip.id)
  }

  private fun showRoute() {
    val start = trip.start?.waypoint()
    val end = trip.end?.waypoint()
    // listOfNotNull drops whatever is missing; a trip with start and end but no shape gets just
    // the two markers.
    annotationManager.models = listOfNotNull(
        start?.let { startMarker(it) },
        end?.let { endMarker(it) },
        trip.shape?.let { RouteLine(trip.providerColor, it) }
    )
  }

  companion object {
    /**
     * The only shown way to build the screen, setting trip before the fragment is attached.
     */
    fun create(trip: HistoryRentalItem): RentalHistoryFragment {
      return RentalHistoryFragment().apply {
        this.trip = trip
      }
    }
  }
}
