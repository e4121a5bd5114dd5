/*
 * Shows a list of disruptions as one horizontal row inside a delegating adapter. The outer
 * delegate creates a ViewHolder whose nested RecyclerView gets a horizontal layout manager and an
 * inner adapter. Binding passes the Item to that inner adapter, which works out one cell width
 * from the parent's width. It then measures every disruption at that width and submits cells that
 * all use the tallest height. The click callback given to the outer delegate reaches every cell.
 */
package com.vallato.recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Disruption
import de.rendavia.mticket.response.AdapterDelegate
import de.rendavia.mticket.response.DelegatingAdapter
import de.rendavia.mticket.response.DisruptionAdapter as DisruptionCellDelegate
import de.rendavia.mticket.response.DisruptionMeasurer
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.inflateView

class DisruptionsDelegateAdapter(private val onDisruptionClick: (disruption: Disruption) -> Unit) :
    AdapterDelegate<DisruptionsDelegateAdapter.Item, DisruptionsDelegateAdapter.ViewHolder>(DisruptionsDelegateAdapter.Item::class.java) {

    data class Item(val disruptions: List<Disruption>)

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent)

    /**
     * Data-class equality means two Items match only when their disruption lists are equal element
     * by element.
     */
    override fun isSameItem(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }

    override fun bindItem(holder: ViewHolder, item: Item) {
        holder.bind(item)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.cell_disruptions)) {
        /**
         * The inner adapter sizes cells from the width of the ViewGroup this holder was created
         * in.
         */
        private val adapter = DisruptionListAdapter(onDisruptionClick, parent)

        init {
            // Vertical scrolling is refused here and nested scrolling is turned off below, so the
            // row only moves sideways.
            itemView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically() = false
            }
            itemView.findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
            itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        }

        fun bind(item: Item) {
            adapter.updateItems(item)
        }
    }

    private inner class DisruptionListAdapter(
            private val onDisruptionClick: (disruption: Disruption) -> Unit,
            private val parent: ViewGroup
    ) : DelegatingAdapter(DisruptionCellDelegate()) {

        private val cellFactory =
                DisruptionMeasurer(parent)

        private fun calculateCellWidth(cellCount: Int): Int {
            // With more than one cell, each takes four fifths of the parent so the next cell peeks
            // in: a 1000 px parent gives 1000 - 200 = 800. With zero or one cell, the width is the
            // parent width less 12 dp.
            return parent.width - if (cellCount > 1) parent.width / 5 else parent.dpToPx(12)
        }

        fun updateItems(item: Item) {
            val calculatedCellWidth = calculateCellWidth(item.disruptions.size)
            val heights = item.disruptions.map {
                cellFactory.measureHeight(
                        it,
                        calculatedCellWidth
                )
            }
            // All cells share the tallest measured height
            val measuredHeight = heights.maxOrNull() ?: 0

            val items = item.disruptions.map {
                // Each cell keeps its own disruption for the click callback, along with the shared
                // height and width.
                DisruptionCellDelegate.Item(it,
                        { onDisruptionClick(it) },
                        measuredHeight,
                        calculatedCellWidth)
            }
            submitItems(items)
        }
    }
}
