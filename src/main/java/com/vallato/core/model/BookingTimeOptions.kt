/*
 * Holds booking time limits from JSON: two required Durations and two optional ones. In a Parcel
 * the required values come first, then each optional one as a 1 or 0 flag followed by the value
 * only when the flag is 1. createFromParcel reads in this same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json

data class BookingTimeOptions(
    @Json(name = "minTimeTillBooking")
    val minTimeTillBooking: Duration,
    @Json(name = "minBookingDuration")
    val minBookingDuration: Duration,
    @Json(name = "bookingTimeStepSize")
    val bookingTimeStepSize: Duration? = null,
    @Json(name = "maxBookingDuration")
    val maxBookingDuration: Duration? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        minTimeTillBooking.writeToParcel(out, flags)
        minBookingDuration.writeToParcel(out, flags)
        // The flag comes before the nullable value so the reader knows whether Duration data
        // follows; for example, a null step size writes only 0.
        bookingTimeStepSize?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        maxBookingDuration?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BookingTimeOptions> = object : Creator<BookingTimeOptions> {
            override fun createFromParcel(parcel: Parcel) =
                BookingTimeOptions(
                    Duration.CREATOR.createFromParcel(parcel),
                    Duration.CREATOR.createFromParcel(parcel),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // Any nonzero flag counts as present; a zero flag yields null without
                        // reading further.
                        Duration.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        Duration.CREATOR.createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<BookingTimeOptions>(size)
        }
    }
}
