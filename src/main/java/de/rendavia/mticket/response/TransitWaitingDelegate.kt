/*
 * Renders a transit waiting trip step as a card with a title, a list of departures, indicators, a
 * tickets button and a link for more departures. The delegate creates holders and forwards its
 * click callbacks to them on each bind. Each holder sets up its bottom sheet, layout manager,
 * elevation link and departures adapter once in init, and bind then refreshes the text, the
 * listeners and the departure list for the current item. Two items count as the same when the
 * start and end of their step data match.
 */
package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.ActiveTripStepTransitWaiting
import com.vallato.core.model.Stop
import de.rendavia.mticket.response.ActiveTripDeparturesAdapter as DeparturesAdapter
import de.rendavia.mticket.response.setupLinear as setupLinearLayout

class TransitWaitingDelegate(
    private val loadImage: (String, Int, ImageView) -> Unit,
    private val onMoreDeparturesClicked: (Stop, Stop) -> Unit,
    private val onTicketsClicked: () -> Unit,
) : AdapterDelegate<TransitWaitingDelegate.ViewItem, TransitWaitingDelegate.ViewItemHolder>(ViewItem::class.java) {

    /**
     * Title, departures and indicators play no part here, so items with equal start and end count
     * as one item even when their departures differ.
     */
    override fun isSameItem(oldItem: ViewItem, newItem: ViewItem): Boolean =
        oldItem.data.start == newItem.data.start && oldItem.data.end == newItem.data.end

    override fun createViewHolder(parent: ViewGroup): ViewItemHolder {
        return ViewItemHolder(parent, loadImage)
    }

    override fun bindItem(holder: ViewItemHolder, item: ViewItem) {
        holder.bind(item, onMoreDeparturesClicked, onTicketsClicked)
    }

    data class ViewItem(
        val title: String,
        val data: ActiveTripStepTransitWaiting,
        val indicatorData: IndicatorData,
    )

    class ViewItemHolder(
        private val binding: ActiveTripCardWaitBinding,
        loadImage: (String, Int, ImageView) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflates without attaching to parent, since RecyclerView attaches holder views itself.
         */
        constructor(parent: ViewGroup, loadImage: (String, Int, ImageView) -> Unit) : this(
            ActiveTripCardWaitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ActiveTripCardWaitBinding.bind(it.root) },
            loadImage,
        )

        init {
            TripStepBinder.bindBottomSheetBehavior(TripStepBinder.createBottomSheetBehavior(binding.bottomSheet))
            binding.recyclerView.setupLinearLayout(binding.recyclerView.context)
            binding.recyclerView.bindRecyclerElevationTo(binding.titleText)
            // Created once per holder and reused across binds; bind relies on this adapter's type
            // when it casts.
            binding.recyclerView.adapter = DeparturesAdapter(loadImage)
        }

        fun bind(item: ViewItem, onMoreDeparturesClicked: (Stop, Stop) -> Unit, onTicketsClicked: () -> Unit) {
            binding.titleText.text = item.title
            binding.myTicketsButton.setOnClickListener { onTicketsClicked() }
            // Listeners are replaced on every bind, so a recycled holder reports the stops of its
            // current item.
            binding.moreLink.setOnClickListener { onMoreDeparturesClicked(item.data.stop, item.data.toStop) }
            (binding.recyclerView.adapter as DeparturesAdapter).setDepartures(item.data.departures)
            TripIndicatorViews.bindIndicators(binding.indicatorContainer, item.indicatorData)
        }
    }
}
