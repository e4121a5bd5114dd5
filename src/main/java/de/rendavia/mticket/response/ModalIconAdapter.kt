/*
 * Shows one icon row per IconItem: the view holder inflates modal_cell_icon and sets the item's
 * drawable resource on its image view.
 */
package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.vallato.modal.R

/** The icon row of an action modal ([com.vallato.modal.ActionModalData.icon]), centred above the title. */
class ModalIconAdapter : ItemDiffAdapter<ModalIconAdapter.IconItem, ModalIconAdapter.IconViewHolder>(IconItem::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup) = IconViewHolder(viewGroup)

    override fun bindItem(viewHolder: IconViewHolder, item: IconItem) = viewHolder.bind(item)

    /**
     * Data class equality compares only the drawable id. A different icon therefore counts as a
     * different row, and the same id counts as the same row.
     */
    override fun isSameItem(oldItem: IconItem, newItem: IconItem) = oldItem == newItem

    data class IconItem(@DrawableRes val icon: Int)

    class IconViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.modal_cell_icon)) {
        fun bind(item: IconItem) {
            itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.icon)
        }
    }
}
