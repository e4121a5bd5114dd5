/*
 * Holds the NPS prompt settings: two flags and two optional day intervals, flattened into a
 * Parcel. Parcel values are positional, so writeToParcel and createFromParcel must take the fields
 * in exactly the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NpsFeedbackConfigResponse(
        @Json(name = "requestNps") val requestNps: Boolean,
        @Json(name = "npsCanBeShown") val npsCanBeShown: Boolean,
        @Json(name = "npsPromptIntervalDays") val npsPromptIntervalDays: Long? = null,
        @Json(name = "npsFirstPromptIntervalDays") val npsFirstPromptIntervalDays: Long? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Booleans go out as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        writeInt(if (requestNps) 1 else 0)
        writeInt(if (npsCanBeShown) 1 else 0)
        // Each nullable Long is preceded by a presence flag: null writes only 0, while a value
        // such as 30 writes 1 and then 30.
        if (npsPromptIntervalDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(npsPromptIntervalDays)
        }
        if (npsFirstPromptIntervalDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(npsFirstPromptIntervalDays)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsFeedbackConfigResponse> = object : Parcelable.Creator<NpsFeedbackConfigResponse> {
            override fun createFromParcel(parcel: Parcel) = NpsFeedbackConfigResponse(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<NpsFeedbackConfigResponse>(size)
        }
    }
}
