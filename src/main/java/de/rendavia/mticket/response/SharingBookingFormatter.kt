package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.model.SharingBooking
import com.vallato.core.model.SharingBookingStatus
import com.vallato.ondemand.sharing.R

/** The time line of a sharing booking as its booking row shows it. */
object SharingBookingFormatter {

    /**
     * A reservation shows its remaining time in the reservation text (the station variant when
     * the vehicle stands at a station); other statuses show the time as it is, as the booking
     * screen does.
     */
    @JvmStatic
    fun formatBody(booking: SharingBooking, context: Context, inStation: Boolean): String? {
        val time = SharingBookingKt.formatDisplayTime(booking)
        if (booking.status != SharingBookingStatus.RESERVED) return time
        return context.getString(
            if (inStation) {
                R.string.VEHICLE_SHARING_RESERVATION_IN_STATION_TIME_PLACEHOLDER
            } else {
                R.string.VEHICLE_SHARING_RESERVATION_TIME_PLACEHOLDER
            },
            time
        )
    }
}
