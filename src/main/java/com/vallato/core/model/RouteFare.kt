/*
 * Carries a route's total Money and its per-fare breakdown, read from JSON through Moshi field
 * names and passed between Android components as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteFare(
    @Json(name = "total") val total: Money,
    @Json(name = "fares") val fares: List<Fare>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes total first, then the fare count, then each fare, so createFromParcel must read in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            total.writeToParcel(out, flags)
            writeInt(fares.size)
            fares.forEach { x -> x.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteFare> = object : Parcelable.Creator<RouteFare> {
            // Money is read before readInt, matching the write order, and a count of 0 gives an
            // empty list.
            override fun createFromParcel(parcel: Parcel): RouteFare = parcel.run {
                RouteFare(
                    total = Money.CREATOR.createFromParcel(parcel),
                    fares = MutableList<Fare>(readInt()) { Fare.CREATOR.createFromParcel(parcel) }
                )
            }
            override fun newArray(size: Int): Array<RouteFare?> = arrayOfNulls(size)
        }
    }
}
