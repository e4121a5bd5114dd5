package de.rendavia.mticket.response

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.terms.R
import com.vallato.ui.atom.Checkbox

/**
 * Row of the terms list (TermsListAdapter): a term's checkbox, title and description; a tap on the
 * row calls the model's onCellClick. Written from TermsListAdapter, its only caller.
 */
class TermItemDelegate : AdapterDelegate<TermViewModel, TermItemDelegate.ViewHolder>(TermViewModel::class.java) {

    override fun isSameItem(oldItem: TermViewModel, newItem: TermViewModel): Boolean =
        oldItem.term.key == newItem.term.key

    override fun createViewHolder(viewGroup: ViewGroup): ViewHolder =
        ViewHolder(viewGroup.inflateView(R.layout.terms_cell_term))

    override fun bindItem(viewHolder: ViewHolder, item: TermViewModel) {
        val view = viewHolder.itemView
        view.findViewById<Checkbox>(R.id.checkbox).checked = item.term.accepted
        view.findViewById<TextView>(R.id.title).text = item.term.titleText.text
        view.findViewById<TextView>(R.id.description).text = item.term.descriptionText?.text
        view.isEnabled = !item.isDisabled
        view.setOnClickListener { item.onCellClick.invoke() }
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
