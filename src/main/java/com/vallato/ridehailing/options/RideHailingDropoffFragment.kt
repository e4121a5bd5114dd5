/*
 * Opens a location search for the drop-off point and, once a place is picked, hands off to the
 * options screen. createFragment stores the origin waypoint, provider ids, optional passenger
 * count, optional product restrictions and search input as argument-backed properties and attaches
 * the caller as target. initContent defers opening the search to the main looper. When the search
 * reports a result, this fragment finishes itself and navigates to RideHailingOptionsFragment with
 * the origin, the chosen destination and the stored values, aimed at the host fragment's class.
 */
package com.vallato.ridehailing.options

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.navigator.HeadlessFragment
import com.vallato.ridehailing.model.ProductRestrictions
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.waypoint
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.FragmentRouting as NavigationTransaction
import de.rendavia.mticket.response.nullableIntArgument
import de.rendavia.mticket.response.nullableParcelableArgument
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.stringListArgument
import de.rendavia.mticket.response.withTarget

/**
 * Once a location is selected by the user in [LocationSearchFragment] we immediately close ourselves and open [RideHailingOptionsFragment].
 *
 */
internal class RideHailingDropoffFragment : HeadlessFragment(), LocationSearchResultListener {

  /**
   * These delegated properties are assigned in createFragment and read later when the search opens
   * and when its result arrives.
   */
  private var fromWaypoint by parcelableArgument<RouteWaypoint>()
  private var providerIds by stringListArgument()
  /**
   * Passenger count and product restrictions may be null and are passed on unchanged.
   */
  private var passengerCount by nullableIntArgument()
  private var productRestrictions by nullableParcelableArgument<ProductRestrictions>()
  private var input by parcelableArgument<LocationSearchInput>()

  private fun openLocationSearch() {
    // This fragment is handed to the search alongside the stored input; as a
    // LocationSearchResultListener it receives the selection in onLocationSearchResult.
    NavigationTransaction.navigateTo(navigator, LocationSearchFragment.newInstance(this, input))
        .slideInFromBottom()
        .execute()
  }

  override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
    // The host is read before finish(); without one, error throws an IllegalStateException and no
    // navigation takes place.
    val target = hostFragment ?: error("${RideHailingDropoffFragment::class} must have a target")
    // This is where we replace ourselves with [RideHailingOptionsFragment]
    finish() // Close this fragment before triggering the next one

    // The destination comes only from output.waypoint(); inputType is not consulted, and the new
    // screen is targeted at the host's class.
    NavigationTransaction.navigateTo(
        navigator,
        RideHailingOptionsFragment.create(
            fromWaypoint = fromWaypoint,
            toWaypoint = output.waypoint(),
            providerIds = providerIds,
            passengerCount = passengerCount,
            productRestrictions = productRestrictions
        )
    )
        .withTarget(target::class)
        .execute()
  }

  override fun initContent() {
    // Open the location search on the next main loop iteration
    Handler(Looper.getMainLooper()).post { openLocationSearch() }
  }

  companion object {
    fun createFragment(
      fromWaypoint: RouteWaypoint,
      targetFragment: Fragment,
      providerIds: List<String>,
      passengerCount: Int?,
      productRestrictions: ProductRestrictions?,
      input: LocationSearchInput
    ): RideHailingDropoffFragment = RideHailingDropoffFragment().apply {
      // Attaching the caller here provides the host that onLocationSearchResult requires.
      attachTarget(targetFragment, 0)
      this.fromWaypoint = fromWaypoint
      this.providerIds = providerIds
      this.passengerCount = passengerCount
      this.productRestrictions = productRestrictions
      this.input = input
    }
  }
}
