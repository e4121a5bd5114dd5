package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryPayment
import com.vallato.core.model.Location
import com.vallato.core.model.Notes
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.displayName
import com.vallato.history.R

/**
 * The rows of an on-demand trip's history screen, in the order of [VehicleSharingTripSummary]:
 * information (from, to, and a driver's plate), price breakdown and its notes, a vehicle's plate
 * with brand and model, FAQ and support, payment method, trip purpose, then the invoice rows.
 * Only the invoice status row ([initialInvoiceFileItem]) is swapped later, through [replace].
 */
open class TripHistoryAdapter(
    context: Context,
    useChristmasItems: Boolean,
    onFaqClick: (Faq) -> Unit,
    onCallSupportClick: (String) -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
    start: Location?,
    end: Location?,
    faq: Faq?,
    supportInfo: SupportInfo?,
    payment: HistoryPayment?,
    notes: List<Notes>?,
    driverPlate: PlateNumberItem?,
    vehiclePlate: PlateNumberItem?,
    initialInvoiceFileItem: Any,
) : DelegateAdapter(
    DividerItemDelegate(),
    LabelDelegate(),
    TextItemDelegate(),
    SummaryItemDelegate(),
    NavigatingSmallItemDelegate(),
    PlateNumberDelegate(),
    PlaceItemDelegate(),
), InvoiceItemReplacer {

    // Found again by identity when it is replaced.
    private var invoiceFileItem: Any = initialInvoiceFileItem

    init {
        val locationIcon = if (useChristmasItems) R.drawable.christmas_location_places_point_of_interest else R.drawable.location_places_point_of_interest
        val from = start?.displayName?.takeIf { it.isNotBlank() }
        val to = end?.displayName?.takeIf { it.isNotBlank() }
        val information = listOfNotNull(
            from?.let { FromLocationItemFactory(context, locationIcon).invoke(it) },
            to?.let { ToLocationItemFactory(context, locationIcon).invoke(it) },
            driverPlate,
        )
        val helpItems = PurchaseBreakdownKt.buildFaqAndSupportItems(faq, supportInfo, onFaqClick, onCallSupportClick)
        val rows = ArrayList<Any>()
        if (information.isNotEmpty() || vehiclePlate != null || helpItems.isNotEmpty()) {
            rows.add(LabelItem(context.getString(R.string.MY_HISTORY_SUMMARY_INFORMATION_LABEL), null, false, 0, 0, false, 62, null))
        }
        rows.addAll(information)
        if (information.isNotEmpty()) {
            rows.add(DividerItemDelegate.DividerItem(null, false, false, false, 15, null))
        }
        rows.addAll(PurchaseBreakdownKt.buildPurchaseBreakdownItems(context, payment?.purchaseBreakdown))
        rows.addAll(PurchaseBreakdownKt.toAdditionalChargeNotes(notes))
        vehiclePlate?.let {
            rows.add(it)
            rows.add(DividerItemDelegate.DividerItem(null, false, false, false, 15, null))
        }
        rows.addAll(helpItems)
        rows.addAll(PurchaseBreakdownKt.buildPaymentItems(context, payment?.method, false))
        payment?.tripPurpose?.let { rows.addAll(PurchaseBreakdownKt.buildTripPurposeItems(it, context)) }
        // Hidden only when a payment says it has no invoice.
        if (payment == null || payment.isInvoiceAvailable) {
            rows.addAll(PurchaseBreakdownKt.buildDownloadInvoiceItems(context, payment?.invoiceUrls, onDownloadInvoiceClick))
            rows.addAll(PurchaseBreakdownKt.buildInvoiceItems(context, initialInvoiceFileItem, 0))
        }
        submitItems(rows)
    }

    override fun replace(invoiceItem: Any) {
        submitItems(items.map { if (it === invoiceFileItem) invoiceItem else it })
        invoiceFileItem = invoiceItem
    }
}
