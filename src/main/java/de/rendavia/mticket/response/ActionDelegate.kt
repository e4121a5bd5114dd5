package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallato.routesearch.R

/**
 * The plain text rows of the route details list: an action line of the route ([ActionViewModel]) and
 * the list's footer ([FooterItem]), which opens the sustainability source of the route.
 */
class ActionDelegate : AdapterDelegate<ActionDelegate.Item, ActionDelegate.ViewHolder>(Item::class.java) {

    /** A row this delegate shows. */
    interface Item

    /** The footer of a route with [leaves] sustainability leaves; a tap runs [onClick]. */
    data class FooterItem(val leaves: Int, val onClick: () -> Unit) : Item

    override fun isSameItem(oldItem: Item, newItem: Item): Boolean =
        when (oldItem) {
            is ActionViewModel -> newItem is ActionViewModel && oldItem.title == newItem.title
            else -> newItem is FooterItem && oldItem is FooterItem
        }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(RouteSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: ViewHolder, item: Item) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: RouteSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item) {
            when (item) {
                is ActionViewModel -> {
                    binding.cellLayout.setPrefixMinWidth(item.prefixWidth)
                    binding.actionText.text = item.title
                    binding.cellLayout.setOnClickListener(null)
                }
                is FooterItem -> {
                    binding.cellLayout.setPrefixMinWidth(0)
                    binding.actionText.setText(R.string.ROUTE_RESULTS_ACTION_MORE_INFORMATION)
                    binding.cellLayout.setOnClickListener { item.onClick() }
                }
            }
        }
    }
}
