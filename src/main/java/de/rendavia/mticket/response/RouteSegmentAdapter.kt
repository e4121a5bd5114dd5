/*
 * Turns a route's segments into overlay items (segment lines with end caps, badges and graphic
 * icons) and places them beside the rows of a MirrorScrollView. setRoute builds the item list and
 * notifies the base adapter. createView then makes one view per item kind, and bindView positions
 * each view vertically. To do so, bindView maps step indices to adapter positions with
 * stepIndexToAdapterPosition and reads row bounds from parent.computeItemPlacement. A view is
 * hidden whenever a row it depends on has no placement. Cap kinds depend on whether neighbouring
 * segments meet at the same step and on their styles.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import com.vallato.core.model.DisruptionSeverity
import com.vallato.routesearch.R
import com.vallato.routesearch.model.trl.PtActionStep
import com.vallato.routesearch.model.trl.Segment
import com.vallato.routesearch.model.trl.SegmentStyle
import com.vallato.routesearch.model.trl.SegmentWaypointType
import com.vallato.routesearch.model.trl.Step
import com.vallato.routesearch.model.trl.WaypointStep
import com.vallato.ui.atom.Pulse
import com.vallato.ui.component.MirrorScrollView
import com.vallato.ui.component.SegmentStyle as SegmentStyle2
import com.vallato.ui.component.SegmentView
import de.rendavia.mticket.response.ListItem2.BadgeItem
import de.rendavia.mticket.response.ListItem2.GraphicIconItem
import de.rendavia.mticket.response.ListItem2.PulseItem
import de.rendavia.mticket.response.ListItem2.SegmentItem
import de.rendavia.mticket.response.MirrorScrollAdapter as ScrollAdapterBase
import de.rendavia.mticket.response.ResponseBase as SegmentCap
import de.rendavia.mticket.response.RouteDetailIconBinding as IconBinding
import de.rendavia.mticket.response.RouteSearchBadgeBinding as BadgeBinding
import de.rendavia.mticket.response.ViewHolderParams as ItemPosition

/**
 * A list of [ListItem2]s representing the visuals specified by a [Segment] list.
 */
class RouteSegmentAdapter(
    private val context: Context,
    private val stepIndexToAdapterPosition: (stepIndex: Int) -> Int,
    private val loadImage: (url: String, color: Int, target: ImageView) -> Unit,
) : ScrollAdapterBase() {

    /**
     * The order is all segment items first, then badges, then graphic icons. An item's index here
     * is the position that createView and bindView receive.
     */
    private var items: List<ListItem2> = emptyList()

    override fun getCount(): Int {
        return items.size
    }

    private fun setItems(items: List<ListItem2>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Row bounds come from computeItemPlacement. A null result means the row is not currently
     * placed, so the item is hidden rather than drawn at a stale offset.
     */
    override fun bindView(parent: MirrorScrollView, view: View, position: Int) {
        val item = items[position]
        val layoutParams = view.layoutParams as MirrorScrollView.LayoutParams
        when (item) {
            is SegmentItem -> {
                val startVb = parent.computeItemPlacement(stepIndexToAdapterPosition(item.segment.start.index))
                val endVb = parent.computeItemPlacement(stepIndexToAdapterPosition(item.segment.end.index))

                if (startVb != null && endVb != null) {
                    setVisible(view)
                    // The line starts at the centre of its first row and extends outward by the
                    // cap's marker offset. Example: a row with top 100 and height 40, and an
                    // offset of 8, gives top = 100 + 20 - 8 = 112.
                    val top = startVb.top + startVb.height / 2 - getMarkerOffset(item.topCap, context)
                    val bottom = endVb.top + endVb.height / 2 + getMarkerOffset(item.bottomCap, context)
                    layoutParams.offset = top
                    // The height spans from the top cap edge to the bottom row centre plus the
                    // bottom cap's offset, so both caps fit inside the view.
                    layoutParams.height = bottom - top

                    val stepVb = item.stepIndex?.let { parent.computeItemPlacement(stepIndexToAdapterPosition(it)) }
                    (view as? SegmentView)?.apply {
                        // Subpoints come from the segment's expanded action-step row, when there
                        // is one, and are shifted to be relative to this segment's top.
                        subpoints = subpointsOf(stepVb, top)
                        val cutouts = arrayListOf<Cutout>()
                        item.segment.graphics.forEach {
                            val graphicVb = parent.computeItemPlacement(stepIndexToAdapterPosition(it.index))
                            if (graphicVb != null) {
                                val diameter = dpToPx(context, 6)
                                // Each cutout is a 6 dp gap centred on a graphic row's centre,
                                // measured from the segment top. Example: a row with top 300 and
                                // height 40, a segment top of 112, and an 18 px diameter give 300
                                // - 112 + 20 - 9 = 199, so the cutout spans 199 to 217.
                                val cutoutTop = graphicVb.top - top + graphicVb.height / 2 - diameter / 2
                                cutouts.add(Cutout(cutoutTop, cutoutTop + diameter))
                            }
                        }
                        // When no graphic row is placed, the result is null rather than an empty
                        // list.
                        this.cutouts = cutouts.takeIf { it.isNotEmpty() }
                    }
                } else {
                    setInvisible(view)
                }
            }
            is BadgeItem -> {
                centerOnRow(view, layoutParams, parent.computeItemPlacement(stepIndexToAdapterPosition(item.index)))
            }
            is GraphicIconItem -> {
                centerOnRow(view, layoutParams, parent.computeItemPlacement(stepIndexToAdapterPosition(item.index)))
            }
            is PulseItem -> {
                val startVb = parent.computeItemPlacement(stepIndexToAdapterPosition(item.segmentTopStepIndex))
                val endVb = parent.computeItemPlacement(stepIndexToAdapterPosition(item.segmentBottomStepIndex))

                if (startVb != null && endVb != null) {
                    setVisible(view)
                    val top = startVb.top + startVb.height / 2 - getMarkerOffset(item.topCap, context)
                    val bottom = endVb.top + endVb.height / 2 + getMarkerOffset(item.bottomCap, context)
                    val totalHeight = bottom - top

                    val actionStepVb = item.actionStepIndex?.let { parent.computeItemPlacement(stepIndexToAdapterPosition(it)) }
                    val subpoints = subpointsOf(actionStepVb, top)
                    // The pulse is kept at least two marker sizes away from each end. Both limits
                    // are measured from the segment top.
                    val offsetMinLimit = (getMarkerSize(item.topCap, context) * 2).toInt()
                    val offsetMaxLimit = (totalHeight - getMarkerSize(item.bottomCap, context) * 2).toInt()
                    // Interpolate between the limits and the subpoints according to the fraction
                    val clippedOffset = when {
                        item.fraction <= 0f -> offsetMinLimit
                        item.fraction >= 1f -> offsetMaxLimit
                        else -> {
                            // The subpoints' x values, already shifted by subpointsOf, serve as
                            // stop positions along the segment between the two limits.
                            val subpointsY = listOf(offsetMinLimit) + subpoints?.map { it.x }.orEmpty()
                            val subpointsYWithBounds = subpointsY + offsetMaxLimit
                            // The fraction is spread evenly over the gaps between stops, then
                            // interpolated linearly inside one gap. Example: stops [16, 100, 200]
                            // with fraction 0.75 give position 1.5, so the result is 100 + 100 *
                            // 0.5 = 150. Because the fraction is below 1 here, nearestIndex + 1
                            // stays in range.
                            val position = (subpointsYWithBounds.size - 1) * item.fraction
                            val nearestIndex = position.toInt()
                            val nearestFraction = position - nearestIndex
                            val nearestY = subpointsYWithBounds[nearestIndex]
                            (nearestY + (subpointsYWithBounds[nearestIndex + 1] - nearestY) * nearestFraction).toInt()
                        }
                    }

                    // This centres the pulse on the interpolated point. The height used is the 8
                    // dp set in createView.
                    layoutParams.offset = top + clippedOffset - layoutParams.height / 2
                } else {
                    setInvisible(view)
                }
            }
        }
    }

    /**
     * Each item kind gets its own view and MirrorScrollView layout params. A CLEAR segment returns
     * a bare Space straight from this function, so no line is drawn for it.
     */
    override fun createView(parent: ViewGroup, i: Int): View {
        val item = items[i]
        val view = when (item) {
            is SegmentItem -> {
                // If the segment has no colour, the dark2 colour resource is used.
                val color = item.segment.color.colorOrDefault(getColor(context, R.color.dark2))
                val style = when (item.segment.style) {
                    SegmentStyle.SOLID -> SegmentStyle2.SOLID
                    SegmentStyle.DOTTED -> SegmentStyle2.DOTTED
                    SegmentStyle.CLEAR -> return Space(context)
                }
                val segmentView = SegmentView(
                    context,
                    color = color,
                    style = style,
                    topCap = item.topCap,
                    bottomCap = item.bottomCap,
                )
                // The line view is 6 dp wide and matches the parent's height. bindView later sets
                // its offset and real height.
                segmentView.layoutParams = MirrorScrollView.LayoutParams(dpToPx(segmentView.context, 6), ViewGroup.LayoutParams.MATCH_PARENT, 1)
                segmentView
            }
            is BadgeItem -> {
                BadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    badge.bind(item.badge, loadImage)
                    root.layoutParams = MirrorScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                }.root
            }
            is GraphicIconItem -> {
                IconBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // The graphic icon is loaded tinted black, unlike badges, which are bound
                    // through the badge's own binding.
                    loadImage(item.icon, Color.BLACK, icon)
                    root.layoutParams = MirrorScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                }.root
            }
            is PulseItem -> {
                Pulse(context).apply {
                    // The pulse is a fixed 8 dp square. bindView relies on this height to centre
                    // it.
                    layoutParams = MirrorScrollView.LayoutParams(dpToPx(this, 8), dpToPx(this, 8), 1)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    pulseColor = getColorRes(this, R.color.current_location_pulse)
                    pulsePeriodMs = 2000
                    setImageResource(R.drawable.ic_current_location_rs)
                }
            }
        }
        return view
    }

    /**
     * The departure and destination are the first and last WaypointStep indices, and they decide
     * which segment ends get the from and to markers. Badge and icon items are made only for
     * graphics that carry a badge or an icon.
     */
    fun setRoute(routeSteps: List<Step>, segments: List<Segment>) {
        val deptIndex = routeSteps.indexOfFirst { it is WaypointStep }
        val destIndex = routeSteps.indexOfLast { it is WaypointStep }
        setItems(
            (
                segments.mapIndexed { i, segment ->
                    SegmentItem(
                        segment = segment,
                        topCap = startIconFor(segment, deptIndex, segments, i),
                        bottomCap = endIconFor(segment, destIndex, segments, i),
                        stepIndex = stepRowIndex(routeSteps, i),
                    )
                } +
                    segments.flatMap { segment ->
                        segment.graphics.mapNotNull { graphic -> graphic.badge?.let { BadgeItem(graphic.index, it) } }
                    } +
                    segments.flatMap { segment ->
                        segment.graphics.mapNotNull { graphic -> graphic.icon?.let { GraphicIconItem(graphic.index, it) } }
                    }
                ),
        )
    }

    /**
     * This finds the first expanded PtActionStep belonging to the segment; its row supplies the
     * subpoints. The result is null when there is none, since indexOfFirst gives -1.
     */
    private fun stepRowIndex(routeSteps: List<Step>, segmentIndex: Int): Int? {
        val indexOfFirst = routeSteps.indexOfFirst { step ->
            step.segmentIndex == segmentIndex && step is PtActionStep && step.expanded
        }
        return indexOfFirst.takeIf { it >= 0 }
    }

    /**
     * Caps are chosen in order of priority: destination marker, then lock marker, then a
     * style-based cap that compares this segment with the next one when the two connect.
     */
    private fun endIconFor(segment: Segment, destinationStepIndex: Int, segments: List<Segment>, i: Int): SegmentCap =
        when {
            segment.end.index == destinationStepIndex -> StandardDisruption(getDrawableOrThrow(context, R.drawable.general_map_to))
            segment.end.type == SegmentWaypointType.LOCK_VEHICLE -> StandardDisruption(getDrawableOrThrow(context, R.drawable.route_search_lock), dpToPx(context, 6))
            else -> nextSegment(segments, i).let { nextSegment ->
                iconForStyle(segment.style, nextSegment?.style, nextSegment?.start?.type, segment.end.severity)
            }
        }

    private fun startIconFor(segment: Segment, departureStepIndex: Int, segments: List<Segment>, i: Int): SegmentCap =
        when {
            segment.start.index == departureStepIndex -> StandardDisruption(getDrawableOrThrow(context, R.drawable.general_map_from))
            segment.start.type == SegmentWaypointType.LOCK_VEHICLE -> StandardDisruption(getDrawableOrThrow(context, R.drawable.route_search_lock), dpToPx(context, 6))
            else -> previousSegment(segments, i).let { previousSegment ->
                iconForStyle(segment.style, previousSegment?.style, previousSegment?.end?.type, segment.start.severity)
            }
        }

    /**
     * A neighbour counts only when it starts at the very step where this segment ends. Example: if
     * the current segment ends at step 5 and the next starts at 5, the next is returned; if it
     * starts at 7, the result is null and the end is treated as free.
     */
    private fun nextSegment(segments: List<Segment>, i: Int): Segment? {
        val current = segments.getOrNull(i) ?: return null
        val next = segments.getOrNull(i + 1) ?: return null
        return if (next.start.index == current.end.index) next else null
    }

    private fun previousSegment(segments: List<Segment>, i: Int): Segment? {
        val current = segments.getOrNull(i) ?: return null
        val previous = segments.getOrNull(i - 1) ?: return null
        return if (previous.end.index == current.start.index) previous else null
    }

    /**
     * The neighbour's style and waypoint type are null when no neighbour connects. A SOLID segment
     * joined to a lock or to a solid neighbour gets a severity cap. DOTTED and CLEAR segments get
     * no cap in that case. Every other end gets MajorDisruption.
     */
    private fun iconForStyle(
        currentStyle: SegmentStyle,
        previousStyle: SegmentStyle?,
        waypointType: SegmentWaypointType?,
        severity: DisruptionSeverity,
    ): SegmentCap {
        val isLocked = waypointType == SegmentWaypointType.LOCK_VEHICLE
        val isPreviousSolid = previousStyle == SegmentStyle.SOLID
        return when (currentStyle) {
            SegmentStyle.SOLID -> when {
                isLocked || isPreviousSolid -> DisruptionSeverityState(severity)
                else -> MajorDisruption(severity)
            }
            SegmentStyle.DOTTED,
            SegmentStyle.CLEAR,
            -> when {
                isLocked || isPreviousSolid -> NoDisruption
                else -> MajorDisruption(severity)
            }
        }
    }

    // Shows the view vertically centered on the given row, or hides it when the row is not placed.
    private fun centerOnRow(view: View, layoutParams: MirrorScrollView.LayoutParams, viewBounds: ViewBounds?) {
        if (viewBounds != null) {
            setVisible(view)
            // Passing 0 for both measure specs is an unspecified measure, which sets
            // measuredHeight before layout so the view can be centred. Example: a row with top 200
            // and height 60, and a view 24 px tall, gives offset 200 + 30 - 12 = 218.
            view.measure(0, 0)
            layoutParams.offset = viewBounds.top + viewBounds.height / 2 - view.measuredHeight / 2
        } else {
            setInvisible(view)
        }
    }

    /**
     * Moves the holder's subpoints from row coordinates to segment-relative ones. The holder
     * gives new subpoint objects on each read; they are changed in place.
     */
    private fun subpointsOf(stepVb: ViewBounds?, top: Int): List<Subpoint>? {
        // Only bounds that are ItemPosition carry a view holder. Any other bounds, or a holder
        // without subpoints, give null.
        if (stepVb is ItemPosition) {
            val holder = stepVb.holder as? SubpointHolder
            val subpoints = holder?.subpoints
            if (subpoints != null) {
                // Example: if the step row's top is 400 and the segment top is 112, every
                // subpoint's x grows by 288.
                val difference = stepVb.top - top
                subpoints.forEach {
                    it.x += difference
                }
                return subpoints
            }
        }
        return null
    }
}
