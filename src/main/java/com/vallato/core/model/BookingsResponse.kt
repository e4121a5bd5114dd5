/*
 * Holds the bookings reply, whose JSON keys are mapped by Moshi's @Json names, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes each list as an Int count
 * followed by each element's own parcel form. The order is fixed: sharing, rental, ride-hailing,
 * active tickets, the currentTime Long, then errors. createFromParcel reads the same sequence
 * back. A Parcel has no field tags, so both methods must keep the same order and
 * count-before-items layout, or every later value is read from the wrong bytes.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BookingsResponse(@Json(name = "sharingBookings") val sharingBookings: List<SharingBooking>,
                            @Json(name = "rentalBookings") val rentalBookings: List<RentalBooking>,
                            @Json(name = "rideHailingBookings") val rideHailingBookings: List<RideHailingBooking>,
                            @Json(name = "activeTickets") val activeTickets: List<ActiveTickets>,
                            @Json(name = "currentTime") val currentTime: Long,
                            @Json(name = "errors") val errors: List<Error>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BookingsResponse> {
        override fun createFromParcel(parcel: Parcel): BookingsResponse {
            // The count comes first because writeToParcel writes sharingBookings.size before the
            // elements, and it also sizes the ArrayList so adding never regrows it.
            val sharingBookingsSize: Int = parcel.readInt()
            val sharingBookings: MutableList<SharingBooking> = java.util.ArrayList(sharingBookingsSize)
            // With a count of 0 the range is 0..-1, which is empty, so no element is read; a count
            // of 2 reads indices 0 and 1, two elements.
            for (index: Int in 0..sharingBookingsSize - 1) {
                sharingBookings.add(SharingBooking.CREATOR.createFromParcel(parcel))
            }

            val rentalBookingsSize: Int = parcel.readInt()
            val rentalBookings: MutableList<RentalBooking> = java.util.ArrayList(rentalBookingsSize)
            for (index in 0..rentalBookingsSize - 1) {
                rentalBookings.add(RentalBooking.CREATOR.createFromParcel(parcel))
            }

            val rideHailingBookingsSize = parcel.readInt()
            val rideHailingBookings: MutableList<RideHailingBooking> = java.util.ArrayList(rideHailingBookingsSize)
            for (index in 0..rideHailingBookingsSize - 1) {
                rideHailingBookings.add(RideHailingBooking.CREATOR.createFromParcel(parcel))
            }

            val activeTicketsSize = parcel.readInt()
            val activeTickets: MutableList<ActiveTickets> = java.util.ArrayList(activeTicketsSize)
            for (index in 0..activeTicketsSize - 1) {
                activeTickets.add(ActiveTickets.CREATOR.createFromParcel(parcel))
            }

            // currentTime sits between the tickets and the errors in both methods, so moving it on
            // one side only shifts the errors count onto the wrong bytes.
            val currentTime: Long = parcel.readLong()

            val errorsSize: Int = parcel.readInt()
            val errors: MutableList<Error> = ArrayList(errorsSize)
            for (index in 0..errorsSize - 1) {
                errors.add(Error.CREATOR.createFromParcel(parcel))
            }

            return BookingsResponse(sharingBookings, rentalBookings, rideHailingBookings, activeTickets, currentTime, errors)
        }

        /**
         * Android uses this to build typed arrays of this Parcelable; every slot starts as null.
         */
        override fun newArray(size: Int): Array<BookingsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means no special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sharingBookings.size)
        for (booking in sharingBookings) {
            // Each element writes itself with the same flags, so nested bookings follow the
            // caller's write options.
            booking.writeToParcel(out, flags)
        }

        out.writeInt(rentalBookings.size)
        for (booking in rentalBookings) {
            booking.writeToParcel(out, flags)
        }

        out.writeInt(rideHailingBookings.size)
        for (booking in rideHailingBookings) {
            booking.writeToParcel(out, flags)
        }

        out.writeInt(activeTickets.size)
        for (ticket in activeTickets) {
            ticket.writeToParcel(out, flags)
        }

        out.writeLong(currentTime)

        out.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(out, flags)
        }
    }
}
