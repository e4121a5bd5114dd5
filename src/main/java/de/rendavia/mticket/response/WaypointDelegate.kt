package de.rendavia.mticket.response

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A stop or place along the route in the route details list: its name, a subtitle and the time,
 * with the disruption icon beside the name when there is one. [StopFilterItemDelegate] creates
 * and binds the rows.
 */
class WaypointDelegate {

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
