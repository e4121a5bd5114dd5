package de.rendavia.mticket.response

import android.view.ViewGroup

/**
 * The heading row of a modal's list: shows a [TitleModelItem] in a [HeaderViewHolder].
 */
class TitleModel : ItemDiffAdapter<TitleModel.TitleModelItem, HeaderViewHolder>(TitleModelItem::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup) = HeaderViewHolder(viewGroup)

    override fun bindItem(viewHolder: HeaderViewHolder, item: TitleModelItem) = viewHolder.bind(item)

    override fun isSameItem(oldItem: TitleModelItem, newItem: TitleModelItem) = oldItem == newItem

    data class TitleModelItem(val title: String, val isTextCentered: Boolean = false) {

        /** For Java callers, with Kotlin's default-argument convention: bit 1 leaves the text uncentered. */
        constructor(title: String, isTextCentered: Boolean, mask: Int, marker: Any?) :
            this(title, if (mask and 2 != 0) false else isTextCentered)

        /** The heading text, under the name the view holder reads. */
        val text: String
            get() = title
    }
}
