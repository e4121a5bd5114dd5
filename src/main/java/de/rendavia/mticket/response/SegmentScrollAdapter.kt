/*
 * Turns one route segment into overlay views that a MirrorScrollView places beside the ride steps:
 * a vertical line, an optional pulsing current-location marker and any badges. setSegments builds
 * the SegmentItem list and notifies the base adapter. createView makes one view per item, and
 * bindView positions it from the step placements returned by computeItemPlacement. A view whose
 * steps have no placement is hidden, not removed. The line and the pulse both take offsets inside
 * an expanded stops row from that row's StepViewHolder subpoints.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.Space
import com.vallato.core.model.DisruptionSeverity
import com.vallato.routesearch.R
import com.vallato.routesearch.model.trl.Segment
import com.vallato.routesearch.model.trl.SegmentStyle
import com.vallato.ui.atom.Pulse
import com.vallato.ui.component.MirrorScrollView
import com.vallato.ui.component.SegmentStyle as SegmentStyle2
import com.vallato.ui.component.SegmentView
import de.rendavia.mticket.response.MirrorScrollAdapter as ScrollAdapterBase
import de.rendavia.mticket.response.RouteSearchBadgeBinding as BadgeBinding
import de.rendavia.mticket.response.SegmentIcon as MarkerSegmentStyle
import de.rendavia.mticket.response.StepsAdapter as StepListAdapter
import de.rendavia.mticket.response.ViewHolderParams as ViewHolderPlacement
import de.rendavia.mticket.response.colorOrDefault as orDefault
import de.rendavia.mticket.response.plusMappedNotNull as appendIfNotNull

/**
 * loadImage is passed on to each badge's bind call, and context supplies the colours and dp sizes.
 */
internal class SegmentScrollAdapter(
    private val context: Context,
    private val loadImage: (String, Int, ImageView) -> Unit
) : ScrollAdapterBase() {

    /**
     * The base adapter uses positions in this list as the index for createView and bindView. Only
     * setItems replaces it.
     */
    private var items: List<SegmentItem> = emptyList()

    fun setSegments(steps: List<RideStep>, segment: Segment) {
        // With nextStyle null, createSegmentStyle gives MajorDisruption for every style, so each
        // end keeps its own severity.
        val startStyle = createSegmentStyle(segment.style, null, segment.start.severity)
        val endStyle = createSegmentStyle(segment.style, null, segment.end.severity)

        val lineItem = SegmentItem.SegmentLineItem(
            segment,
            startStyle,
            endStyle,
            firstDisruptionIndex(steps)
        )
        // The pulse spans the whole segment, from step 0 to the last step, and carries the
        // fraction that bindView uses to place it.
        val lineAndPulseItems = listOf<SegmentItem>(lineItem).appendIfNotNull(segment.currentLocationFraction) { fraction ->
            SegmentItem.PulseItem(
                0,
                steps.lastIndex,
                startStyle,
                endStyle,
                fraction,
                firstDisruptionIndex(steps)
            )
        }

        // Graphics without a badge are dropped. Each badge is tied to its graphic's step index.
        val badgeItems = segment.graphics.mapNotNull { graphic ->
            val badge = graphic.badge ?: return@mapNotNull null
            SegmentItem.BadgeItem(
                graphic.index,
                badge
            )
        }

        // The order is the line, then the pulse if there is one, then the badges, and that order
        // gives each item its adapter index.
        val newSegmentItems = lineAndPulseItems.plus(badgeItems)
        setItems(newSegmentItems)
    }

    override fun getCount() = items.size

    override fun createView(parent: ViewGroup, index: Int): View {
        return when (val item = items[index]) {
            is SegmentItem.SegmentLineItem -> {
                val color = item.segment.color
                    .orDefault(context.getColorCompat(R.color.dark2))
                val style = when (item.segment.style) {
                    SegmentStyle.SOLID -> SegmentStyle2.SOLID
                    SegmentStyle.DOTTED -> SegmentStyle2.DOTTED
                    // A CLEAR segment returns a bare Space straight out of createView, so nothing
                    // is drawn and no layout params are set.
                    SegmentStyle.CLEAR -> return Space(context)
                }

                SegmentView(
                    context,
                    color = color,
                    style = style,
                    topCap = item.topCap,
                    bottomCap = item.bottomCap
                ).apply {

                    // The width is fixed at 6dp. bindView replaces the MATCH_PARENT height with
                    // the span between the end steps.
                    layoutParams = MirrorScrollView.LayoutParams(
                        width = context.dpToPx(6),
                        height = MATCH_PARENT,
                        gravity = Gravity.CENTER_HORIZONTAL
                    )
                }
            }

            is SegmentItem.BadgeItem -> {
                // Passing the parent with attachToParent false lets the inflater resolve layout
                // params without adding the view.
                BadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        badge.bind(item.model, loadImage)
                        badge.layoutParams = MirrorScrollView.LayoutParams(
                            width = WRAP_CONTENT,
                            height = WRAP_CONTENT,
                            gravity = Gravity.CENTER_HORIZONTAL
                        )
                    }
                    .root
            }

            is SegmentItem.PulseItem -> {
                Pulse(context).apply {
                    layoutParams = MirrorScrollView.LayoutParams(
                        width = dp(8),
                        height = dp(8),
                        gravity = Gravity.CENTER_HORIZONTAL
                    )
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    pulseColor =
                        getColorRes(R.color.current_location_pulse)
                    pulsePeriodMs = 2000
                    setImageResource(R.drawable.ic_current_location_rs)
                }
            }
            // SegmentItem is a Java class, so the compiler cannot see that the three kinds above
            // are all there are.
            else -> throw IllegalArgumentException("Unknown segment item $item")
        }
    }

    /**
     * Each branch turns step placements, as offset and height, into this view's offset. A view is
     * hidden while a step it needs has no placement.
     */
    override fun bindView(parent: MirrorScrollView, view: View, index: Int) {
        val item = items[index]
        val layoutParams = view.layoutParams as MirrorScrollView.LayoutParams

        when (item) {
            is SegmentItem.SegmentLineItem -> {
                // If either end step has no placement, the line is hidden and its layout params
                // stay as they were.
                val startPlacement = parent.computeItemPlacement(item.segment.start.index) ?: run {
                    view.setInvisible()
                    return
                }
                val endPlacement = parent.computeItemPlacement(item.segment.end.index) ?: run {
                    view.setInvisible()
                    return
                }

                view.setVisible()

                // The line runs from the centre of the start step to the centre of the end step,
                // extended at each end by its cap's marker offset. Example: a start step at 100
                // with height 40 and a marker offset of 6 gives 114. An end step at 300 with
                // height 60 gives 336, so the height is 222.
                val segmentStartOffset = startPlacement.run { offset + height / 2 } -
                        getMarkerOffset(item.topCap, context)
                val segmentEndOffset = endPlacement.run { offset + height / 2 } +
                        getMarkerOffset(item.bottomCap, context)

                layoutParams.apply {
                    offset = segmentStartOffset
                    height = segmentEndOffset - segmentStartOffset
                }

                // Only a SegmentView takes subpoints, so a Space is skipped. Without an expanded
                // stops step, the subpoints are null.
                if (view is SegmentView) {
                    view.subpoints = item.expandedStopsIndex
                        ?.let(parent::computeItemPlacement)
                        ?.collectSubpoints(segmentStartOffset)
                }
            }

            is SegmentItem.BadgeItem -> {
                val placement = parent.computeItemPlacement(item.stepIndex)
                if (placement == null) {
                    view.setInvisible()
                } else {
                    view.setVisible()
                    // Measuring with 0, 0 (an unspecified spec) gives the badge's natural height
                    // for centring. Example: a step at 200 with height 80 and a badge 24 tall
                    // gives 200 + 40 - 12 = 228.
                    view.measure(0, 0)
                    layoutParams.offset = placement.let { (offset, size) ->
                        offset + size / 2 - view.measuredHeight / 2
                    }
                }
            }

            is SegmentItem.PulseItem -> {
                val start = parent.computeItemPlacement(item.segmentTopStepIndex)
                val end = parent.computeItemPlacement(item.segmentBottomStepIndex)

                if (start == null || end == null) {
                    view.setInvisible()
                } else {
                    view.setVisible()

                    // The extent is computed exactly as for the line, so the pulse moves along the
                    // same span.
                    val segmentStartOffset = start.run { offset + (height / 2) } -
                            getMarkerOffset(item.topCap, context)
                    val segmentEndOffset = end.run { offset + (height / 2) } +
                            getMarkerOffset(item.bottomCap, context)
                    val segmentHeight = segmentEndOffset - segmentStartOffset


                    val fraction = item.fraction
                    val startIconSize = getMarkerSize(item.topCap, context)
                    val endIconSize = getMarkerSize(item.bottomCap, context)

                    // The paddings keep the pulse two marker sizes inside each end, measured from
                    // the segment start.
                    val startPadding = (startIconSize * 2).toInt()
                    val endPadding = (segmentHeight - endIconSize * 2).toInt()

                    // Fractions at or past the ends snap to the paddings. This also keeps the
                    // interpolation below from indexing past the list.
                    val gradientHeight = when {
                        fraction <= 0.0 -> startPadding
                        fraction >= 1.0 -> endPadding
                        else -> {

                            val subpoints = item.expandedStopsIndex
                                ?.let(parent::computeItemPlacement)
                                ?.let { placement ->
                                    placement.collectSubpoints(segmentStartOffset)
                                }

                            // Interpolates linearly between start padding, subpoints and end padding
                            listOf(startPadding)
                                .plusNullable(subpoints?.map(Subpoint::offset))
                                .plus(endPadding).let { offsets ->
                                    val size = offsets.size
                                    // With n offsets, fraction × (n - 1) selects a gap and a
                                    // position within it. Because fraction is below 1 here, index
                                    // + 1 stays in range. Example: offsets [12, 60, 150, 200] and
                                    // fraction 0.5 give index 1.5, l = 60, r = 150 and p = 0.5, so
                                    // the result is 105.
                                    val index = fraction.times(size - 1)

                                    val l = offsets[index.toInt()]
                                    val r = offsets[index.toInt() + 1]
                                    val p = index - index.toInt()
                                    l + (r - l) * p
                                }.toInt()
                        }
                    }

                    // Subtracting half the 8dp height centres the pulse on the computed point.
                    layoutParams.offset = segmentStartOffset + gradientHeight - layoutParams.height / 2
                }
            }
        }
    }

    /**
     * The list is replaced before notifying, so the base adapter sees the new count and items.
     */
    private fun setItems(newItems: List<SegmentItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    private fun createSegmentStyle(
        style: SegmentStyle,
        nextStyle: SegmentStyle?,
        severity: DisruptionSeverity
    ): MarkerSegmentStyle {
        // SOLID followed by SOLID gives DisruptionSeverityState, and any other style followed by
        // SOLID gives NoDisruption. Every other next style, including null, gives MajorDisruption.
        return when (style) {
            SegmentStyle.SOLID -> {
                if (nextStyle == SegmentStyle.SOLID) {
                    DisruptionSeverityState(severity)
                } else {
                    MajorDisruption(severity)
                }
            }

            else -> {
                if (nextStyle == SegmentStyle.SOLID) {
                    NoDisruption
                } else {
                    MajorDisruption(severity)
                }
            }
        }
    }

    /**
     * Returns the index of the first expanded StopsStep. indexOfFirst gives -1 when there is none,
     * which becomes null.
     */
    private fun firstDisruptionIndex(steps: List<RideStep>): Int? {
        return steps.indexOfFirst { it is RideStep.StopsStep && it.isExpanded }
            .takeIf { it >= 0 }
    }

    // Shifts the subpoints of the placed step view holder by the placement offset relative to startOffset
    private fun ItemPlacement.collectSubpoints(startOffset: Int): List<Subpoint>? {
        // Only a ViewHolderParams placement that holds a StepViewHolder gives subpoints. Anything
        // else gives null.
        val viewHolder = (this as? ViewHolderPlacement)?.holder as? StepListAdapter.StepViewHolder
        val subpoints = viewHolder?.subpoints ?: return null
        // Each subpoint moves by the row offset minus startOffset. For example, a row at 250 with
        // a start of 114 moves a subpoint at 20 to 156. The holder's Subpoint objects are changed
        // in place, and the same list is returned.
        val delta = offset - startOffset
        for (subpoint in subpoints) {
            subpoint.offset = subpoint.offset + delta
        }
        return subpoints
    }

    /** A placement as (offset, height), for centring a view on its step. */
    private operator fun ItemPlacement.component1(): Int = offset

    private operator fun ItemPlacement.component2(): Int = height
}
