package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Stop

/**
 * The step list of an active trip's transit card: one row per [RideStep], in order, so the rows
 * line up with the segment strip beside them (SegmentScrollAdapter). Waypoints show name and
 * time, the title row shows the ride with a show/hide link when it has intermediate stops, and
 * the stops row lists those stops while expanded. Every row starts after [width], the strip's
 * width.
 */
class StepsAdapter : DelegateAdapter(ActionRowDelegate(), ViewModelDelegate(), StopsRowDelegate()) {

    /** [onToggle] gets the new expanded state when the title row's link is tapped. */
    fun setSteps(steps: List<RideStep>, width: Int, onToggle: (Boolean) -> Unit) {
        submitItems(
            steps.map { step ->
                when (step) {
                    is RideStep.WaypointStep2 -> ViewModelDelegate.ViewModel(width, step.name, step.time ?: "")
                    is RideStep.TitleStep -> ActionRowDelegate.ActionRowModel(
                        width,
                        step.title,
                        step.color,
                        step.isExpanded,
                        if (step.isCanExpand) ({ onToggle(!step.isExpanded) }) else null,
                    )
                    is RideStep.StopsStep -> StopsRowDelegate.Item(width, step.stops, step.isExpanded)
                    else -> throw IllegalArgumentException("Unknown ride step $step")
                }
            }
        )
    }

    /** The intermediate stops of a ride; the row stays empty while collapsed. */
    internal class StopsRowDelegate : AdapterDelegate<StopsRowDelegate.Item, StepViewHolder>(Item::class.java) {

        data class Item(val prefixWidth: Int, val stops: List<Stop>, val expanded: Boolean)

        override fun createViewHolder(parent: ViewGroup) = StepViewHolder(
            RouteSearchActiveTripStopsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        /** One stops row per ride, so any two are the same row. */
        override fun isSameItem(oldItem: Item, newItem: Item) = true

        override fun bindItem(holder: StepViewHolder, item: Item) = holder.bind(item)
    }

    /** The stops row; its stops are the subpoints that the segment line beside the list draws. */
    class StepViewHolder(private val binding: RouteSearchActiveTripStopsBinding) : RecyclerView.ViewHolder(binding.root) {

        private val stopsAdapter = StopListAdapter()

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            binding.recyclerView.adapter = stopsAdapter
        }

        /**
         * The vertical centre of each stop row shown, in this row's coordinates, with the stop's
         * disruption; null while collapsed. A new list on each read.
         */
        val subpoints: List<Subpoint>?
            get() {
                val stops = binding.recyclerView
                return (0 until stops.childCount).mapNotNull { index ->
                    val child = stops.getChildAt(index)
                    stopsAdapter.getItemAt(stops.getChildAdapterPosition(child))?.let {
                        Subpoint(stops.top + child.top + child.height / 2, it.disruption)
                    }
                }.takeIf { it.isNotEmpty() }
            }

        internal fun bind(item: StopsRowDelegate.Item) {
            binding.recyclerView.setPaddingRelative(item.prefixWidth, 0, 0, 0)
            stopsAdapter.setStops(if (item.expanded) item.stops else emptyList())
        }
    }
}
