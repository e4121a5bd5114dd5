/*
 * Wraps an optional cancelation fee text from JSON and carries it through a Parcel as a single
 * string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json

data class BookingFeeInfo(
    @Json(name = "cancelationFeeText")
    val cancelationFeeText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so no presence flag is
        // needed for this field.
        out.writeString(cancelationFeeText)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BookingFeeInfo> = object : Creator<BookingFeeInfo> {
            override fun createFromParcel(parcel: Parcel) =
                BookingFeeInfo(
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<BookingFeeInfo>(size)
        }
    }
}
