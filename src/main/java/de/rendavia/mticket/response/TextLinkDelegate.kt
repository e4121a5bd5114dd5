package de.rendavia.mticket.response

import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.TextView
import com.vallato.recycler.adapter.R

/**
 * A text row ([TextItem]) whose web addresses are links: a tapped link goes to [onLinkClick]
 * instead of opening by itself.
 */
class TextLinkDelegate(
    private val onLinkClick: (String) -> Unit
) : ItemDiffAdapter<TextItem, TextItemViewHolder>(TextItem::class.java) {

    private val textItemDelegate = TextItemDelegate()

    override fun createViewHolder(parent: ViewGroup): TextItemViewHolder = TextItemViewHolder(parent)

    override fun bindItem(holder: TextItemViewHolder, item: TextItem) {
        holder.bind(item)
        val textView = holder.itemView.findViewById<TextView>(R.id.text_item_text)
        Linkify.addLinks(textView, Linkify.WEB_URLS)
        textView.movementMethod = LinkClickMovementMethod(onLinkClick)
    }

    override fun isSameItem(oldItem: TextItem, newItem: TextItem): Boolean =
        textItemDelegate.isSameItem(oldItem, newItem)
}
