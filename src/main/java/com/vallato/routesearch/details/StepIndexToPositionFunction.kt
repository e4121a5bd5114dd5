/*
 * Maps a trip step index to an adapter position by returning the adapter's getAdjustedCount for
 * that index.
 */
package com.vallato.routesearch.details

import de.rendavia.mticket.response.TripStepsAdapter

internal class StepIndexToPositionFunction(
  private val adapter: TripStepsAdapter
) : (Int) -> Int {
  override fun invoke(stepIndex: Int): Int {
    return adapter.getAdjustedCount(stepIndex)
  }
}
