/*
 * Holds one history entry with six optional slots that Moshi fills from the matching JSON keys,
 * and lets the entry travel inside an Android Parcel. The parcel layout follows declaration order:
 * each slot writes an int flag, followed by that item's own data when the flag is 1. The secondary
 * constructor reads that same sequence, so writeToParcel and the constructor must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryItem(
        @Json(name = "rideHailing")
        val rideHailing: HistoryRideHailingItem? = null,
        @Json(name = "vehicleSharing")
        val vehicleSharing: HistoryVehicleSharingItem? = null,
        @Json(name = "ticket")
        val ticket: HistoryTicketItem? = null,
        @Json(name = "ticketActivation")
        val ticketActivation: HistoryTicketActivationItem? = null,
        @Json(name = "subscription")
        val subscription: HistorySubscriptionItem? = null,
        @Json(name = "rental")
        val rental: HistoryRentalItem? = null
) : Parcelable {

    /**
     * Reads six flag-then-payload pairs in the order writeToParcel writes them. A nonzero flag
     * hands the following bytes to that nested CREATOR, so reordering either side shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) HistoryRideHailingItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) HistoryVehicleSharingItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) HistoryTicketItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) HistoryTicketActivationItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) HistorySubscriptionItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) HistoryRentalItem.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks a null slot and nothing else is written for it; flag 1 comes before the
        // item's data. For example, with only rental set, the parcel holds 0,0,0,0,0,1 and then
        // rental's fields.
        if (rideHailing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rideHailing.writeToParcel(parcel, flags)
        }
        if (vehicleSharing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleSharing.writeToParcel(parcel, flags)
        }
        if (ticket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticket.writeToParcel(parcel, flags)
        }
        if (ticketActivation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketActivation.writeToParcel(parcel, flags)
        }
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription.writeToParcel(parcel, flags)
        }
        if (rental == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rental.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports that the parcelled contents include no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup requires the name CREATOR. newArray returns an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<HistoryItem> {
        override fun createFromParcel(parcel: Parcel): HistoryItem {
            return HistoryItem(parcel)
        }

        override fun newArray(size: Int): Array<HistoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
