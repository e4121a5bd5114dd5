/*
 * Holds an optional top-up amount, mapped by Moshi to the JSON key amount and passable between
 * Android components as a Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TopUpRequest(
    @Json(name = "amount") val amount: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the optional amount
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TopUpRequest> {

            // A flag of 0 gives a null amount and reads nothing more; any other flag reads the
            // double that follows.
            override fun createFromParcel(parcel: Parcel) = TopUpRequest(
                amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int): Array<TopUpRequest?> = arrayOfNulls(size)
        }
    }
}
