/*
 * Shows one tappable text row per Item. createViewHolder inflates a layout whose root is the
 * TextView itself, and bind sets the text and the click action.
 */
package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.routesearch.R

/**
 * A list row naming the source of the routes' sustainability figures; tapping it opens the
 * source's details.
 */
class SustainabilityDelegate : AdapterDelegate<SustainabilityDelegate.Item, SustainabilityDelegate.ViewHolder>(Item::class.java) {

    data class Item(
        val text: String,
        val onClick: () -> Unit,
    )

    /**
     * Rows are matched by text alone, so a new onClick lambda with the same text still counts as
     * the same row.
     */
    override fun isSameItem(oldItem: Item, newItem: Item): Boolean = oldItem.text == newItem.text

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.route_search_item_sustainability, parent, false) as TextView)

    override fun bindItem(holder: ViewHolder, item: Item) {
        holder.bind(item)
    }

    class ViewHolder(private val text: TextView) : RecyclerView.ViewHolder(text) {
        fun bind(item: Item) {
            text.text = item.text
            // Setting the listener on each bind replaces the one left by the row's previous item.
            text.setOnClickListener { item.onClick() }
        }
    }
}
