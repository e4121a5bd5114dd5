/*
 * Binds RouteItem rows in a route list. The delegate inflates a RouteCellBinding per holder and
 * passes the image loader and NewIntegrationsController to ViewHolder.bind. On each bind, the
 * holder rebuilds its child views: badges from the segment items, live departures, the time range,
 * then price, disruption and leaves. It shows or hides each of these, because holders are recycled
 * between routes.
 */
package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.routesearch.model.arrivalTimeText
import com.vallato.routesearch.model.isRealtime
import com.vallato.routesearch.model.startTimeText
import com.vallato.ui.atom.BadgeViewModel

/**
 * A route result row: a badge per segment and wait, the duration, the start and arrival times
 * (and the next departures when the search runs from now), the fare, the disruption title and
 * the sustainability leaves. A tap runs the item's onClick.
 */
class RouteItemDelegate(
    private val loadImage: (String?, Int, ImageView) -> Unit,
    private val newIntegrationsController: NewIntegrationsController,
) : AdapterDelegate<RouteItem, RouteItemDelegate.ViewHolder>(RouteItem::class.java) {

    /**
     * Rows are matched by route id only, so a route whose other fields changed under the same id
     * is treated as the same item and rebound.
     */
    override fun isSameItem(oldItem: RouteItem, newItem: RouteItem): Boolean = oldItem.route.id == newItem.route.id

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(RouteCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: ViewHolder, item: RouteItem) {
        // The NewIntegrationsController arrives in bind as imageLoader and is passed only to
        // segmentItems.
        holder.bind(item, loadImage, newIntegrationsController)
    }

    class ViewHolder(private val binding: RouteCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RouteItem, loadImage: (String?, Int, ImageView) -> Unit, imageLoader: NewIntegrationsController) {
            val context = itemView.context
            val route = item.route

            // The list is cast to nullable items and nulls are dropped, so a segment that yields
            // no item adds no badge.
            @Suppress("UNCHECKED_CAST")
            val segments = (RouteSegmentViews.segmentItems(route, context, item.searchTimestamp, item.isLive, imageLoader) as List<RouteSegmentItem?>)
                .filterNotNull()
            // Cleared first because a recycled holder still holds the badges of the route it
            // showed before.
            binding.badges.removeAllViews()
            var previousColor: Int? = null
            segments.forEach { segment ->
                val badge = BadgeViewModel(
                    color = segment.color,
                    text = segment.text,
                    icon = segment.icon,
                    textIcon = segment.textIcon,
                    colorStack = segment.colorStack,
                    superscriptIcon = segment.superscriptIcon,
                    hasTextLimit = segment.hasTextLimit,
                    accentColor = segment.accentColor,
                    reduceMargins = segment.reduceMargins,
                )
                // previousColor is null for the first badge and is the prior badge's colour for
                // every later one, so addSpacer can tell whether a badge precedes.
                RouteSegmentViews.addSpacer(binding.badges, previousColor, badge)
                RouteSegmentViews.addBadge(binding.badges, badge, false, loadImage)
                previousColor = badge.color
            }
            // Uses the default ", " separator, so descriptions "Bus 5" and "Walk" read "Bus 5,
            // Walk".
            binding.badges.contentDescription = segments.joinToString { it.contentDescription }

            binding.duration.text = route.duration.text
            // Realtime styling is only on for searches from now whose route also reports realtime.
            binding.duration.realtime = item.isLive && route.isRealtime()

            // Also cleared for recycling; departures come first and the time range is always added
            // last.
            binding.metadataContainer.removeAllViews()
            if (item.isLive) {
                RouteSegmentViews.departureViews(route.firstTransitSegmentExactDepartures, context, item.searchTimestamp)
                    .forEach { binding.metadataContainer.addView(it as View) }
            }
            binding.metadataContainer.addView(TextView(context).apply {
                // Either end may be missing. Both ends give "10:05 – 10:40", one gives just that
                // time, and none gives an empty string.
                text = listOfNotNull(route.segments.firstOrNull()?.startTimeText, route.arrivalTimeText).joinToString(" – ")
            })

            val price = route.fare?.total?.text
            binding.price.text = price
            // A missing fare hides the price view rather than leaving it empty.
            binding.price.visibility = if (price == null) View.GONE else View.VISIBLE

            val disruptionTitle = route.disruption?.title
            binding.disruptionTitle.text = disruptionTitle
            binding.disruptionTitle.visibility = if (disruptionTitle == null) View.GONE else View.VISIBLE

            val leaves = route.sustainability.index
            // A null index passes 0 and hides the view; an index of 3 passes 3 and shows it.
            binding.sustainabilityLeaves.setActiveLeaves(leaves ?: 0)
            binding.sustainabilityLeaves.visibility = if (leaves == null) View.GONE else View.VISIBLE

            // Set on every bind so the tap runs the current item's onClick, not that of a row
            // bound earlier.
            binding.cellLayout.setOnClickListener { item.onClick() }
        }
    }
}
