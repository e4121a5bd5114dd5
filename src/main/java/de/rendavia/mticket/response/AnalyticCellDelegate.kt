package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.terms.R

/** The analytics cell at the end of the terms list (TermsListAdapter); enabled tells its state. */
data class AnalyticCellItem(val enabled: Boolean)

/**
 * Shows the analytics cell of the terms list; a tap calls onClick with the cell's state. Written
 * from TermsListAdapter, its only caller.
 */
class AnalyticCellDelegate(
    private val onClick: (Boolean) -> Unit
) : AdapterDelegate<AnalyticCellItem, AnalyticCellDelegate.ViewHolder>(AnalyticCellItem::class.java) {

    override fun isSameItem(oldItem: AnalyticCellItem, newItem: AnalyticCellItem): Boolean = true

    override fun createViewHolder(viewGroup: ViewGroup): ViewHolder =
        ViewHolder(viewGroup.inflateView(R.layout.terms_analytic_settings_item))

    override fun bindItem(viewHolder: ViewHolder, item: AnalyticCellItem) {
        viewHolder.itemView.setOnClickListener { onClick(item.enabled) }
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
