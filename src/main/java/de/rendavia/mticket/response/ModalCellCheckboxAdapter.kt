package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.vallato.modal.R

/** A checkbox row of a modal ("don't show again"): its text, its state and who hears a change. */
class ModalCellCheckboxAdapter :
    ItemDiffAdapter<ModalCellCheckboxAdapter.CheckboxItem, ModalCellCheckboxAdapter.CheckboxViewHolder>(CheckboxItem::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup) = CheckboxViewHolder(viewGroup)

    override fun bindItem(viewHolder: CheckboxViewHolder, item: CheckboxItem) = viewHolder.bind(item)

    override fun isSameItem(oldItem: CheckboxItem, newItem: CheckboxItem) = oldItem.primaryText == newItem.primaryText

    data class CheckboxItem(
        val checked: Boolean,
        val primaryText: String,
        val onCheckedChanged: (Boolean) -> Unit,
    )

    class CheckboxViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.modal_cell_checkbox)) {
        fun bind(item: CheckboxItem) {
            val checkbox = itemView.findViewById<CheckBox>(R.id.checkbox)
            // The listener is cleared first so that restoring the state does not report a change.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.text = item.primaryText
            checkbox.isChecked = item.checked
            checkbox.setOnCheckedChangeListener { _, isChecked -> item.onCheckedChanged(isChecked) }
        }
    }
}
