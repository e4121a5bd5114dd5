/*
 * Represents a price that may be an exact amount, an interval, both or neither, and parcels each
 * optional part behind an int flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Price(@Json(name = "exact") val exact: Double? = null,
                 @Json(name = "interval") val interval: PriceInterval? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val exact = exact

        // Each field is preceded by 0 when absent or 1 when present. For exact = 12.5 and no
        // interval, the parcel holds 1, 12.5, 0.
        if (exact == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(exact)
        }

        val interval = interval

        if (interval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            interval.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                val exact = if (parcel.readInt() == 0) null else parcel.readDouble()
                // This flag must be read before PriceInterval's own data, matching the write order
                // above.
                val interval = if (parcel.readInt() == 0) null else PriceInterval.CREATOR.createFromParcel(parcel)

                return Price(exact, interval)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
