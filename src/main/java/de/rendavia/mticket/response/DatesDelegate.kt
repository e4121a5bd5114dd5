/*
 * Shows a line of text in a modal, where each Item can override the top and bottom padding of the
 * layout. The view holder records the layout's vertical paddings once. Binding a recycled row with
 * 0 therefore restores those paddings and does not keep the previous item's.
 */
package de.rendavia.mticket.response

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.modal.R

/**
 * The dates row of a modal: [Item.text] is shown, [Item.contentDescription] (the same dates
 * written out) is read by screen readers. Paddings in pixels; 0 keeps the layout's.
 */
class DatesDelegate : ItemDiffAdapter<DatesDelegate.Item, DatesDelegate.DatesViewHolder>(Item::class.java) {

    data class Item(
        val text: String,
        val contentDescription: String,
        val topPadding: Int,
        val bottomPadding: Int,
    )

    override fun createViewHolder(parent: ViewGroup): DatesViewHolder = DatesViewHolder(parent)

    override fun bindItem(holder: DatesViewHolder, item: Item) = holder.bind(item)

    /**
     * Full equality is used, so a changed text counts as a different row rather than a change of
     * content.
     */
    override fun isSameItem(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

    class DatesViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(ViewGroupKt.inflateView(parent, R.layout.modal_cell_body, false)) {
        private val body: TextView = itemView.findViewById(R.id.body)
        /**
         * Read when the row is created, before any bind changes the padding; this is what a 0
         * falls back to.
         */
        private val layoutTopPadding = body.paddingTop
        private val layoutBottomPadding = body.paddingBottom

        fun bind(item: Item) {
            body.text = item.text
            body.contentDescription = item.contentDescription
            body.gravity = Gravity.CENTER_HORIZONTAL
            // Relative padding keeps the layout's start and end sides as they are, also in
            // right-to-left layouts.
            body.setPaddingRelative(
                body.paddingStart,
                if (item.topPadding != 0) item.topPadding else layoutTopPadding,
                body.paddingEnd,
                if (item.bottomPadding != 0) item.bottomPadding else layoutBottomPadding
            )
        }
    }
}
