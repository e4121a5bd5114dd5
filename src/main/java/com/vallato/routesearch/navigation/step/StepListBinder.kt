package com.vallato.routesearch.navigation.step

import com.vallato.routesearch.model.trl.Segment
import de.rendavia.mticket.response.RideStep
import de.rendavia.mticket.response.SegmentScrollAdapter
import de.rendavia.mticket.response.StepsAdapter

/**
 * Binds transit steps to the steps and segments adapters and rebinds both
 * with the new expanded state whenever it is toggled.
 */
internal class StepListBinder(
    private val stepsAdapter: StepsAdapter,
    private val segmentsAdapter: SegmentScrollAdapter,
    private val onExpandToggle: (expanded: Boolean) -> Unit
) {

  fun bind(
      steps: List<RideStep>,
      segment: Segment,
      width: Int,
      stepFraction: Double?
  ) {
    stepsAdapter.setSteps(steps, width) { isExpanded ->

      val newSteps = steps.map {
        if (it is RideStep.StopsStep) it.copy(it.stops, isExpanded)
        else if (it is RideStep.TitleStep) it.copy(it.title, it.color, it.isCanExpand, isExpanded)
        else it
      }

      // Sync adjusted segment to expanded steps state
      val newSegment = segment.copy(currentLocationFraction = if (isExpanded) stepFraction else null)
      // Rebinding with the new steps also reinstalls this toggle callback, so the next toggle
      // starts from the updated steps rather than the originals.
      bind(newSteps, newSegment, width, stepFraction)

      onExpandToggle(isExpanded)
    }

    // Segments are set after the steps, from the same step list and segment passed in.
    segmentsAdapter.setSegments(steps, segment)
  }
}
