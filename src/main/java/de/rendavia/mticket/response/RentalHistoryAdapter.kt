package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryRentalItem

/** A rental trip's history rows: the plate number with brand and model stands after the price notes. */
class RentalHistoryAdapter(
    context: Context,
    useChristmasItems: Boolean,
    onFaqClick: (Faq) -> Unit,
    onCallSupportClick: (String) -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
    trip: HistoryRentalItem,
    initialInvoiceFileItem: Any,
) : TripHistoryAdapter(
    context, useChristmasItems, onFaqClick, onCallSupportClick, onDownloadInvoiceClick,
    trip.start, trip.end, trip.faq, trip.supportInfo, trip.payment, trip.notes,
    null, trip.plateNumber?.let { PlateNumberItem(trip.brandAndModel, it) }, initialInvoiceFileItem,
)
