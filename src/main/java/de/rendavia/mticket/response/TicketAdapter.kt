package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryTicketItem
import com.vallato.history.R

/**
 * The rows of a ticket's history screen, in the order of the other trip summaries: information
 * (departure stop, ticket properties), price breakdown, FAQ and support, payment method, trip
 * purpose, then the invoice rows when the payment has an invoice. Only the invoice status row
 * ([invoiceStatusViewModel]) is swapped later, through [replace].
 */
class TicketAdapter(
    context: Context,
    aplenBackground: Boolean,
    onFaqClick: (Faq) -> Unit,
    onPhoneClick: (String) -> Unit,
    onInvoiceCompanyClick: (String) -> Unit,
    item: HistoryTicketItem,
    invoiceStatusViewModel: Any,
) : DelegateAdapter(
    DividerItemDelegate(),
    LabelDelegate(),
    SummaryItemDelegate(),
    NavigatingSmallItemDelegate(),
    SimpleTextDelegate(),
    PlaceItemDelegate(),
), InvoiceItemReplacer {

    // Found again by identity when it is replaced.
    private var invoiceFileItem: Any = invoiceStatusViewModel

    init {
        val payment = item.payment
        val locationIcon = if (aplenBackground) R.drawable.christmas_location_places_point_of_interest else R.drawable.location_places_point_of_interest
        val departure = item.departureStopName?.takeIf { it.isNotBlank() }
            ?.let { SummaryItem(it, locationIcon, null, null, null, 0) }
        val properties = item.properties.map { SummaryItem(it.name, iconFor(it), null, null, it.value, 0) }
        val information = listOfNotNull(departure) + properties
        val helpItems = PurchaseBreakdownKt.buildFaqAndSupportItems(item.faq, item.supportInfo, onFaqClick, onPhoneClick)
        val rows = ArrayList<Any>()
        if (information.isNotEmpty() || helpItems.isNotEmpty()) {
            rows.add(LabelItem(context.getString(R.string.MY_HISTORY_SUMMARY_INFORMATION_LABEL), null, false, 0, 0, false, 62, null))
        }
        rows.addAll(information)
        if (information.isNotEmpty()) {
            rows.add(DividerItemDelegate.DividerItem(null, false, false, false, 15, null))
        }
        rows.addAll(PurchaseBreakdownKt.buildPurchaseBreakdownItems(context, payment.purchaseBreakdown))
        rows.addAll(helpItems)
        rows.addAll(PurchaseBreakdownKt.buildPaymentItems(context, payment.method, false))
        payment.tripPurpose?.let { rows.addAll(PurchaseBreakdownKt.buildTripPurposeItems(it, context)) }
        if (payment.isInvoiceAvailable) {
            rows.addAll(PurchaseBreakdownKt.buildDownloadInvoiceItems(context, payment.invoiceUrls, onInvoiceCompanyClick))
            rows.addAll(PurchaseBreakdownKt.buildInvoiceItems(context, invoiceStatusViewModel, 0))
        }
        submitItems(rows)
    }

    override fun replace(invoiceItem: Any) {
        submitItems(items.map { if (it === invoiceFileItem) invoiceItem else it })
        invoiceFileItem = invoiceItem
    }
}
