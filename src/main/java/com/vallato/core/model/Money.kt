/*
 * Represents a monetary amount with a currency code and optional display text, read from JSON and
 * passed through Parcels in the fixed order amount, currency, text.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

public data class Money(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "text") val text: String? = null
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(amount)
        out.writeString(currency)
        out.writeString(text)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Money> = object : Parcelable.Creator<Money> {
            // Reads fields in writeToParcel's order; a null currency throws here, while text may
            // stay null.
            override fun createFromParcel(parcel: Parcel): Money = Money(parcel.readDouble(), parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)

        }
    }
}
