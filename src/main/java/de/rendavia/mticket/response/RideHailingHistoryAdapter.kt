package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryRideHailingItem

/** A ride-hailing trip's history rows: the driver and plate stand in the information section. */
class RideHailingHistoryAdapter(
    context: Context,
    useChristmasItems: Boolean,
    onFaqClick: (Faq) -> Unit,
    onCallSupportClick: (String) -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
    trip: HistoryRideHailingItem,
    initialInvoiceFileItem: Any,
) : TripHistoryAdapter(
    context, useChristmasItems, onFaqClick, onCallSupportClick, onDownloadInvoiceClick,
    trip.start, trip.end, trip.faq, trip.supportInfo, trip.payment, trip.notes,
    trip.plateNumber?.let { PlateNumberItem(trip.driverName, it) }, null, initialInvoiceFileItem,
)
