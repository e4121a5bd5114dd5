package de.rendavia.mticket.response

import android.view.ViewGroup

/** The analytics cell at the end of the terms list (TermsListAdapter); isChecked tells its state. */
data class AnalyticCellItem(val isChecked: Boolean)

/**
 * Shows the analytics cell of the terms list ([SettingsItemViewHolder]); a tap calls onClick with
 * the cell's state. Written from TermsListAdapter, its only caller.
 */
class AnalyticCellDelegate(
    private val onClick: (Boolean) -> Unit
) : AdapterDelegate<AnalyticCellItem, SettingsItemViewHolder>(AnalyticCellItem::class.java) {

    override fun isSameItem(oldItem: AnalyticCellItem, newItem: AnalyticCellItem): Boolean = true

    override fun createViewHolder(viewGroup: ViewGroup): SettingsItemViewHolder = SettingsItemViewHolder(viewGroup)

    override fun bindItem(viewHolder: SettingsItemViewHolder, item: AnalyticCellItem) {
        viewHolder.bind(item, onClick)
    }
}
