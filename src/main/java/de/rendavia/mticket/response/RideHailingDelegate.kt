package de.rendavia.mticket.response

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A ride hailing ride in the route details list: the product, the wait and the price, and a link
 * in the provider's colour that requests the ride (shown only when the row has an onClick).
 */
class RideHailingDelegate : AdapterDelegate<RideHailingViewModel, RideHailingDelegate.ViewHolder>(RideHailingViewModel::class.java) {

    override fun isSameItem(oldItem: RideHailingViewModel, newItem: RideHailingViewModel): Boolean =
        oldItem.step.segment.provider.id == newItem.step.segment.provider.id

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(RideHailingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: ViewHolder, item: RideHailingViewModel) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: RideHailingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RideHailingViewModel) {
            binding.cellLayout.setPrefixMinWidth(item.prefixWidth)
            binding.title.text = item.productName
            binding.wait.text = item.waitText
            binding.wait.visibility = if (item.waitText == null) View.GONE else View.VISIBLE
            binding.price.text = item.priceText
            binding.price.visibility = if (item.priceText == null) View.GONE else View.VISIBLE
            binding.link.setTextColor(item.color)
            binding.link.visibility = if (item.onClick == null) View.GONE else View.VISIBLE
            binding.link.setOnClickListener { item.onClick?.invoke() }
        }
    }
}
