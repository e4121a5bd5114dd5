/*
 * Holds one travel card decoded by Moshi from the JSON field names and lets Android pass it
 * between components through a Parcel. writeToParcel and CREATOR.createFromParcel must agree on
 * field order: the six required fields come first, then the optional ones. holder and
 * pendingAmount are each preceded by an int flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TravelCard(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "status") val status: TravelCardStatus,

    @Json(name = "id") val id: String,
    @Json(name = "cardNumber") val cardNumber: String,
    @Json(name = "balance") val balance: Double,
    @Json(name = "currency") val currency: String,

    @Json(name = "cardTypeId") val cardTypeId: String? = null,
    @Json(name = "cardTypeText") val cardTypeText: String? = null,
    @Json(name = "holder") val holder: TravelCardHolder? = null,

    @Json(name = "pendingAmount") val pendingAmount: Double? = null,
    @Json(name = "balanceText") val balanceText: String? = null,
    @Json(name = "balanceDateText") val balanceDateText: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        // The status is written as its enum constant name and read back with valueOf, so the
        // reader needs the exact same constant name, and an unknown name throws.
        out.writeString(status.name)

        out.writeString(id)
        out.writeString(cardNumber)
        out.writeDouble(balance)
        out.writeString(currency)

        out.writeString(cardTypeId)
        out.writeString(cardTypeText)
        // Optional objects and doubles get a marker int, 1 when present and 0 when absent, because
        // writeDouble has no null form; the reader checks the marker before reading the value.
        if (holder != null) {
            out.writeInt(1)
            holder.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (pendingAmount != null) {
            out.writeInt(1)
            out.writeDouble(pendingAmount)
        } else {
            out.writeInt(0)
        }
        out.writeString(balanceText)
        out.writeString(balanceDateText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TravelCard> = object : Parcelable.Creator<TravelCard> {

            // Reads in exactly the write order; the !! on required strings throws if a parcel
            // lacks them, while the optional strings stay nullable.
            override fun createFromParcel(source: Parcel): TravelCard = TravelCard(
                source.readString()!!,
                TravelCardStatus.valueOf(source.readString()!!),

                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,

                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    TravelCardHolder.CREATOR.createFromParcel(source)
                } else null,
                if (source.readInt() != 0) {
                    source.readDouble()
                } else null,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<TravelCard?> = arrayOfNulls(size)
        }
    }
}
