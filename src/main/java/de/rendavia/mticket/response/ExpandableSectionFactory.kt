package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R

/**
 * The row below the nearby stops that shows or hides the stops without a departure soon; a tap
 * runs [Section.onToggle].
 */
class ExpandableSectionFactory :
    AdapterDelegate<ExpandableSectionFactory.Section, ExpandableSectionFactory.SectionViewHolder>(Section::class.java) {

    /** [showSection]: the stops of the section are shown below the row. */
    data class Section(val showSection: Boolean, val onToggle: () -> Unit)

    class SectionViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(ViewGroupKt.inflateView(parent, R.layout.pt_cell_section_toggle, false)) {

        fun bind(item: Section) {
            itemView.findViewById<TextView>(R.id.title).setText(
                if (item.showSection) R.string.NEARBY_STOPS_HIDE_INACTIVE else R.string.NEARBY_STOPS_SHOW_INACTIVE
            )
            itemView.setOnClickListener { item.onToggle() }
        }
    }

    /** There is one such row in the list. */
    override fun isSameItem(oldItem: Section, newItem: Section): Boolean = true

    override fun bindItem(viewHolder: SectionViewHolder, item: Section) = viewHolder.bind(item)

    override fun createViewHolder(viewGroup: ViewGroup): SectionViewHolder = SectionViewHolder(viewGroup)
}
