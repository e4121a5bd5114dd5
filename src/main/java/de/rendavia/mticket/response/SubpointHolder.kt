package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.routesearch.R

/**
 * Row of a public transport action in the route details: the action in the line's colour and,
 * while expanded, the stops it passes. The stop rows are the subpoints that the segment line
 * beside the list draws.
 */
class SubpointHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.route_search_item_route_detail_action_pt, parent, false)
) {
    private val action: TextView = itemView.findViewById(R.id.action)
    private val stops: RecyclerView = itemView.findViewById(R.id.stops)
    private val adapter = StopListAdapter()

    init {
        stops.layoutManager = LinearLayoutManager(itemView.context)
        stops.adapter = adapter
    }

    /**
     * The vertical centre of each stop row shown, in this row's coordinates, with the stop's
     * disruption; null while collapsed. A new list on each read.
     */
    val subpoints: List<Subpoint>?
        get() {
            if (stops.visibility != View.VISIBLE) return null
            return (0 until stops.childCount).mapNotNull { index ->
                val child = stops.getChildAt(index)
                adapter.getItemAt(stops.getChildAdapterPosition(child))?.let {
                    Subpoint(stops.top + child.top + child.height / 2, it.disruption)
                }
            }.takeIf { it.isNotEmpty() }
        }

    fun bind(model: ActionPublicTransportViewModel) {
        itemView.setPaddingRelative(model.prefixWidth, itemView.paddingTop, itemView.paddingEnd, itemView.paddingBottom)
        action.text = model.action
        action.setTextColor(model.color)
        action.setOnClickListener { model.onClick.invoke() }
        adapter.setStops(model.stops)
        stops.visibility = if (model.isExpanded) View.VISIBLE else View.GONE
    }
}
