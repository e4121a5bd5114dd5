package de.rendavia.mticket.response

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.vallato.core.model.Schedule
import com.vallato.core.model.TransitVehiclePosition
import com.vallato.ui.component.MirrorScrollView
import com.vallato.ui.component.SegmentView
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Draws a line of a schedule beside its stop list in a MirrorScrollView: one line from the first
 * to the last stop with a dot per stop (in the stop's disruption severity), a larger mark at the
 * current stop, and the schedule's transport icon where each vehicle is between two stops.
 * [stopIndexToPosition] turns a stop index into the stop list's adapter position.
 */
class TrackSegmentAdapterHolder(
    private val context: Context,
    private val stopIndexToPosition: (Int) -> Int,
    private val imageLoader: AppImageLoader
) : MirrorScrollAdapter() {

    @ColorInt private var color: Int = 0
    private var stops: List<TrackSegmentStop> = emptyList()
    private var schedule: Schedule? = null
    private var vehicles: List<TransitVehiclePosition> = emptyList()
    private var currentIndex: Int? = null

    /** Views after the line: the current stop's mark when there is one, then one per vehicle. */
    private val hasCurrent: Boolean get() = currentIndex != null

    fun setData(
        @ColorInt color: Int,
        stops: List<TrackSegmentStop>,
        schedule: Schedule,
        vehiclePositions: List<TransitVehiclePosition>,
        currentIndex: Int?
    ) {
        this.color = color
        this.stops = stops
        this.schedule = schedule
        // Only a vehicle with a place between stops can be drawn beside the list.
        this.vehicles = vehiclePositions.filter { it.trackStopFraction != null }
        this.currentIndex = currentIndex?.takeIf { it in stops.indices }
        notifyDataSetChanged()
    }

    fun clear() {
        stops = emptyList()
        vehicles = emptyList()
        currentIndex = null
        notifyDataSetChanged()
    }

    override fun getCount(): Int =
        if (stops.isEmpty()) 0 else 1 + (if (hasCurrent) 1 else 0) + vehicles.size

    override fun createView(parent: ViewGroup, index: Int): View {
        val gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        return when {
            index == 0 -> SegmentView(context, color = color).apply {
                layoutParams = MirrorScrollView.LayoutParams(dpToPx(6), 0, gravity)
            }
            index == 1 && hasCurrent -> View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }
                layoutParams = MirrorScrollView.LayoutParams(dpToPx(12), dpToPx(12), gravity)
            }
            else -> ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                schedule?.let { imageLoader.loadByName(it.transport.icon, color).intoView(this) }
                layoutParams = MirrorScrollView.LayoutParams(dpToPx(20), dpToPx(20), gravity)
            }
        }
    }

    override fun bindView(parent: MirrorScrollView, view: View, index: Int) {
        val layoutParams = view.layoutParams as MirrorScrollView.LayoutParams
        when {
            index == 0 -> {
                val top = parent.stopCenter(0)
                val bottom = parent.stopCenter(stops.lastIndex)
                // Without both end stops placed the line cannot be measured and is hidden.
                if (top == null || bottom == null) {
                    view.visibility = View.INVISIBLE
                    return
                }
                view.visibility = View.VISIBLE
                // The caps sit on the first and last stop's centres, so the view reaches past
                // them by the cap size.
                val cap = LineIcon().markerSize(context).roundToInt()
                layoutParams.offset = top - cap
                layoutParams.height = bottom - top + 2 * cap
                (view as SegmentView).subpoints = (1 until stops.lastIndex).mapNotNull { i ->
                    parent.stopCenter(i)?.let { Subpoint(it - layoutParams.offset, stops[i].disruption) }
                }
            }
            index == 1 && hasCurrent -> view.placeAt(parent.stopCenter(currentIndex!!), layoutParams)
            else -> {
                val fraction = vehicles[index - 1 - (if (hasCurrent) 1 else 0)].trackStopFraction!!
                val from = floor(fraction).toInt().coerceIn(0, stops.lastIndex)
                val to = (from + 1).coerceAtMost(stops.lastIndex)
                val fromCenter = parent.stopCenter(from)
                val toCenter = parent.stopCenter(to) ?: fromCenter
                // The icon moves from one stop's centre to the next by the fraction past the stop.
                val center = fromCenter?.let { it + ((toCenter!! - it) * (fraction - from)).roundToInt() }
                view.placeAt(center, layoutParams)
            }
        }
    }

    private fun View.placeAt(center: Int?, layoutParams: MirrorScrollView.LayoutParams) {
        if (center == null) {
            visibility = View.INVISIBLE
            return
        }
        visibility = View.VISIBLE
        layoutParams.offset = center - layoutParams.height / 2
    }

    /** The centre of a stop's row in the mirrored content, or null while it cannot be placed. */
    private fun MirrorScrollView.stopCenter(stopIndex: Int): Int? =
        computeItemPlacement(stopIndexToPosition(stopIndex))?.let { it.offset + it.height / 2 }

    private fun dpToPx(dp: Int): Int = dpToPx(context, dp)
}
