package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryTicketActivationItem
import com.vallato.history.R

/**
 * The rows of a ticket activation's history screen: the provider's FAQ and support call entries
 * under the information label; nothing when the provider gives neither. [aplenBackground] (the
 * seasonal icons) is taken as by the other history adapters; no activation row shows a place icon.
 */
class TicketActivationAdapter(
    context: Context,
    @Suppress("UNUSED_PARAMETER") aplenBackground: Boolean,
    onFaqClick: (Faq) -> Unit,
    onPhoneClick: (String) -> Unit,
    item: HistoryTicketActivationItem,
) : DelegateAdapter(LabelDelegate(), NavigatingSmallItemDelegate()) {

    init {
        val helpItems = PurchaseBreakdownKt.buildFaqAndSupportItems(item.faq, item.supportInfo, onFaqClick, onPhoneClick)
        val label = LabelItem(context.getString(R.string.MY_HISTORY_SUMMARY_INFORMATION_LABEL), null, false, 0, 0, false, 62, null)
        submitItems(if (helpItems.isEmpty()) emptyList<Any>() else listOf<Any>(label) + helpItems)
    }
}
