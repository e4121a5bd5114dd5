/*
 * Records a recent ticket purchase as a lifetime in seconds and a start time in milliseconds,
 * parsed from JSON by Moshi and parcelled as one int followed by one long.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketRecentPurchase(
    @Json(name = "lifetimeSeconds")
    val lifetimeSeconds: Int,
    @Json(name = "startedAtMillis")
    val startedAtMillis: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketRecentPurchase> {
            override fun createFromParcel(parcel: Parcel): TicketRecentPurchase = TicketRecentPurchase(
                parcel.readInt(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<TicketRecentPurchase?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The int must come before the long, because createFromParcel reads them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lifetimeSeconds)
        out.writeLong(startedAtMillis)
    }
}
