/*
 * Describes one line of a purchase: a product id, two ticket counts, and optional provider, offer,
 * validity-start and stop values, mapped to JSON by Moshi and passed as a Parcelable.
 * writeToParcel writes the fields in declaration order. Nullable Longs get a 0 or 1 flag before
 * the value, since writeLong cannot hold null, while nullable Strings are written directly.
 * createFromParcel reads them in the order its arguments appear.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketBuyRequestItem(
    @Json(name = "productId")
    val productId: String,
    @Json(name = "validTicketCount")
    val validTicketCount: Int,
    @Json(name = "buyTicketCount")
    val buyTicketCount: Int,
    @Json(name = "providerId")
    val providerId: String? = null,
    @Json(name = "userOfferContext")
    val userOfferContext: String? = null,
    @Json(name = "validFromMillis")
    val validFromMillis: Long? = null,
    @Json(name = "validFromOffset")
    val validFromOffset: Long? = null,
    @Json(name = "departureStopId")
    val departureStopId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(validTicketCount)
        parcel.writeInt(buyTicketCount)
        parcel.writeString(providerId)
        parcel.writeString(userOfferContext)
        // With validFromMillis null only the flag 0 is written; with a value the output is 1
        // followed by that Long.
        if (validFromMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(validFromMillis)
        }
        if (validFromOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(validFromOffset)
        }
        // departureStopId comes last, after both flagged Longs, and the reader must take it in
        // that same position.
        parcel.writeString(departureStopId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketBuyRequestItem> = object : Parcelable.Creator<TicketBuyRequestItem> {
            override fun createFromParcel(source: Parcel): TicketBuyRequestItem {
                // Kotlin evaluates arguments left to right as written, so this argument order is
                // the read order and must match writeToParcel; productId's !! throws if the parcel
                // held null.
                return TicketBuyRequestItem(
                    productId = source.readString()!!,
                    validTicketCount = source.readInt(),
                    buyTicketCount = source.readInt(),
                    providerId = source.readString(),
                    userOfferContext = source.readString(),
                    validFromMillis = if (source.readInt() == 0) null else source.readLong(),
                    validFromOffset = if (source.readInt() == 0) null else source.readLong(),
                    departureStopId = source.readString()
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<TicketBuyRequestItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
