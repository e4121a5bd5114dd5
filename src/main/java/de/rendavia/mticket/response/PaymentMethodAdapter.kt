package de.rendavia.mticket.response

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallato.payments.modal.PaymentMethodModal.PaymentMethodItem
import com.vallato.ui.R

/**
 * The list of the payment method picker (PaymentMethodModal): a heading, then one row per method
 * with its icon, title, subtitle and a radio button marking the selected one.
 */
internal class PaymentMethodAdapter(context: Context?, items: List<PaymentMethodItem>) :
    DelegatingAdapter(TitleModel(), PaymentMethodChoiceDelegate()) {

    init {
        val title = requireNotNull(context).getString(R.string.SELECT_PAYMENT_OPTION)
        submitItems(listOf(TitleModel.TitleModelItem(title)) + items)
    }
}

/**
 * A payment method row. Tapping an available method chooses it ([PaymentMethodItem.onClick]); a
 * disabled one (its trial has ended) shows the warning and, tapped, opens its details
 * ([PaymentMethodItem.onSelect]) instead, as it cannot be chosen.
 */
private class PaymentMethodChoiceDelegate :
    ItemDiffAdapter<PaymentMethodItem, PaymentMethodChoiceDelegate.ViewHolder>(PaymentMethodItem::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup) =
        ViewHolder(PaymentMethodChoiceCellBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun isSameItem(oldItem: PaymentMethodItem, newItem: PaymentMethodItem) =
        oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle

    override fun bindItem(viewHolder: ViewHolder, item: PaymentMethodItem) {
        with(viewHolder.binding) {
            title.text = item.title
            subtitle.text = item.subtitle
            subtitle.visibility = if (item.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            icon.setImageResource(item.iconRes)
            // The row takes the click, so the radio button only shows the state.
            radio.isChecked = item.selected
            radio.isClickable = false
            radio.isEnabled = !item.disabled
            warning.setImageResource(R.drawable.warning_warning_s)
            warning.visibility = if (item.disabled) View.VISIBLE else View.GONE
            cell.setOnClickListener { if (item.disabled) item.onSelect() else item.onClick() }
        }
    }

    class ViewHolder(val binding: PaymentMethodChoiceCellBinding) : RecyclerView.ViewHolder(binding.root)
}
