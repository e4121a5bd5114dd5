/*
 * Runs a modal list for picking a route-search time, using the arrival flag and starting time
 * stored as arguments by newInstance. The adapter reports each selection change into local
 * variables that the click handler reads. When the choose button is pressed, the result goes to
 * the parent fragment's RegionTimeCallback, and every click then closes the modal.
 */
package com.vallato.routesearch.search.modal

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import com.vallato.routesearch.search.RegionTime
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.RegionTimeCallback
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dismissIfAdded

class RouteSearchTimePickerModal : ModalFragment() {

  private var isArrival: Boolean by booleanArgument()
  private var time: RegionTime? by regionTimeArgument()
  /**
   * Resolved from the parent fragment on first use; it throws IllegalStateException if that parent
   * does not implement the callback.
   */
  private val listener: RegionTimeCallback by lazy {
    this.parentFragment as? RegionTimeCallback
      ?: throw IllegalStateException("Must implement ${RegionTimeCallback::class}.")
  }
  private var adapter: ChooseTimeAdapter? = null

  override fun trackingData(): Analytics.Event = AnalyticsEventFactory.routeSearchTimePickerScreen()

  override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selection state, updated by the adapter and read when the choose button is clicked
    var isCurrentSelected = true
    var isArrivalSelected = true
    var selectedRegionTime: RegionTime? = null

    return ChooseTimeAdapter(
      context,
      {
        // Only the choose button sends a result; any other id goes straight to dismissal.
        if (it == "choose_time_button") {
          Analytics.track(AnalyticsEventFactory.routeSearchTimePickerChooseTime())

          val regionTime: RegionTime? = selectedRegionTime

          // Current time wins: the listener gets onDismissed and no time. When it is not selected
          // and no region time has been picked, nothing is reported.
          if (isCurrentSelected) {
            listener.onDismissed()
          } else if (regionTime != null) {
            listener.onRegionSelected(isArrivalSelected, regionTime)
          }
        }
        // Runs for every clicked id, after any result has been sent.
        dismissIfAdded()
      },
      { isCurrentTime, isArrival, regionTime ->
        isCurrentSelected = isCurrentTime
        // Each selection change overwrites all three values at once.
        selectedRegionTime = regionTime
        isArrivalSelected = isArrival
      },
      time,
      isArrival
    ).also {
      adapter = it
    }
  }

  companion object {
    fun newInstance(isArrival: Boolean, regionTime: RegionTime?): ModalFragment =
      RouteSearchTimePickerModal().apply {
        this.isArrival = isArrival
        this.time = regionTime
        // The cancel button closes the modal, but the dismiss gesture is turned off.
        setCancelButtonEnabled(true)
        setCancelGestureEnabled(false)
      }
  }
}
