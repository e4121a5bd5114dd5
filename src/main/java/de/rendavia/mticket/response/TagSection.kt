package de.rendavia.mticket.response

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.vallato.recycler.adapter.R

/**
 * List section of tags (vehicle features, fuel cards, price details): an optional heading over
 * the tags, which wrap onto as many lines as they need. Each tag is drawn as a Tag row.
 */
class TagSection : ItemDiffAdapter<TagSection.TagHeader, TagSection.ViewHolder>(TagHeader::class.java) {

    /**
     * One section. items are Tag.TagItem; textSize is a dimension resource for the tags' text
     * (0 keeps the tag's own size); spacing is the space between tags in pixels when set.
     */
    data class TagHeader(
        val id: String,
        val items: List<Any>,
        @DimenRes val textSize: Int,
        val spacing: Int?,
        val header: CharSequence?,
    ) {
        /** Java form of the default arguments: bit 4 leaves textSize at 0, bit 8 spacing at null. */
        constructor(
            id: String,
            items: List<Any>,
            textSize: Int,
            spacing: Int?,
            header: CharSequence?,
            mask: Int,
            marker: Any?,
        ) : this(
            id,
            items,
            if (mask and 4 != 0) 0 else textSize,
            if (mask and 8 != 0) null else spacing,
            header,
        )
    }

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val header = TextView(root.context).also {
            it.setTypeface(it.typeface, android.graphics.Typeface.BOLD)
            root.addView(it)
        }
        val tags = FlexboxLayout(root.context).also {
            it.flexWrap = FlexWrap.WRAP
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        fun bind(item: TagHeader) {
            header.text = item.header
            header.setGoneIfEmpty()
            tags.removeAllViews()
            item.items.filterIsInstance<Tag.TagItem>().forEach { tag ->
                val holder = Tag.EdgeViewHolder(tags)
                holder.bindItem(tag)
                if (item.textSize != 0) {
                    holder.itemView.findViewById<TextView>(R.id.body).setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        root.resources.getDimension(item.textSize)
                    )
                }
                item.spacing?.let { spacing ->
                    (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, spacing, spacing)
                }
                tags.addView(holder.itemView)
            }
        }

        private fun TextView.setGoneIfEmpty() {
            visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): ViewHolder {
        val root = LinearLayout(viewGroup.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return ViewHolder(root)
    }

    override fun bindItem(viewHolder: ViewHolder, item: TagHeader) = viewHolder.bind(item)

    override fun isSameItem(oldItem: TagHeader, newItem: TagHeader): Boolean = oldItem.id == newItem.id
}
