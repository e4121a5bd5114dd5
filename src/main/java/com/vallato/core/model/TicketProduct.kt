/*
 * Maps a product entry from JSON with Moshi and round-trips it through an Android Parcel.
 * writeToParcel writes id, price and currency, then the size-prefixed property list, then
 * providerId, the two nullable strings and two flagged optionals. CREATOR reads the same sequence
 * back through named arguments whose source order mirrors the writes. The non-null string fields
 * are read with !!, so a parcel without them throws instead of yielding a product.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProduct(@Json(name = "id") val id: String,
                         @Json(name = "price") val price: Double,
                         @Json(name = "currency") val currency: String,
                         @Json(name = "properties") val properties: List<TicketProductProperty>,
                         @Json(name = "providerId") val providerId: String,
                         @Json(name = "userOfferContext") val userOfferContext: String? = null,
                         @Json(name = "information") val information: String? = null,
                         @Json(name = "arguments") val arguments: TicketProductArguments? = null,
                         @Json(name = "maxBuyProductItemCount") val maxBuyProductItemCount: Int? = null
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeDouble(price)
        out.writeString(currency)
        out.writeInt(properties.size)
        properties.forEach { it.writeToParcel(out, flags) }
        out.writeString(providerId)
        // writeString accepts null, so these nullable strings need no presence flag; readString
        // returns null for them on the way back.
        out.writeString(userOfferContext)
        out.writeString(information)
        if (arguments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            arguments.writeToParcel(out, flags)
        }
        // An Int field cannot carry null in the parcel, so a flag precedes the value: 5 is written
        // as 1 then 5, and null as a single 0.
        if (maxBuyProductItemCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxBuyProductItemCount)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketProduct> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Named arguments still run in the order written here, so this order must match
                // writeToParcel; the arguments flag and body are read before the
                // maxBuyProductItemCount flag.
                TicketProduct(
                        id = readString()!!,
                        price = readDouble(),
                        currency = readString()!!,
                        properties = (0 until readInt()).map { TicketProductProperty.CREATOR.createFromParcel(this) },
                        providerId = readString()!!,
                        userOfferContext = readString(),
                        information = readString(),
                        arguments = if (readInt() == 0) null else TicketProductArguments.CREATOR.createFromParcel(parcel),
                        maxBuyProductItemCount = if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TicketProduct>(size)
        }

    }
}
