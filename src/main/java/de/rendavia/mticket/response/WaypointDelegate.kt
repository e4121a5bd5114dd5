package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A stop or place along the route in the route details list: its name, a subtitle and the time,
 * with the disruption icon beside the name when there is one.
 */
class WaypointDelegate : AdapterDelegate<WaypointViewModel, WaypointDelegate.ViewHolder>(WaypointViewModel::class.java) {

    override fun isSameItem(oldItem: WaypointViewModel, newItem: WaypointViewModel): Boolean = oldItem.name == newItem.name

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(WaypointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: ViewHolder, item: WaypointViewModel) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: WaypointItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WaypointViewModel) {
            binding.container.setPrefixMinWidth(item.prefixWidth)
            binding.nameText.text = item.name
            binding.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.disruptionIconRes ?: 0, 0)
            binding.subtitleText.text = item.subtitle
            binding.subtitleText.visibility = if (item.subtitle.isEmpty()) View.GONE else View.VISIBLE
            binding.timeText.text = item.time
        }
    }
}
