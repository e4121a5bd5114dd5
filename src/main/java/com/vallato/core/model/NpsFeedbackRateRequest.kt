/*
 * Carries an NPS rating with an optional comment and an optional contact flag, serialized as JSON
 * and passed through a Parcel in the same field order on write and read.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NpsFeedbackRateRequest(
        @Json(name = "rating") val rating: Int,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "contactMe") val contactMe: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(rating)
        writeString(comment)
        // The argument is evaluated before the outer writeInt runs, so for a non-null contactMe
        // the inner writeInt(1) lands first. true writes 1 then 1, false writes 1 then 0, and null
        // writes only 0.
        writeInt(
                if (contactMe == null) {
                    0
                } else {
                    writeInt(1)
                    if (contactMe) 1 else 0
                }
        )
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsFeedbackRateRequest> = object : Parcelable.Creator<NpsFeedbackRateRequest> {
            override fun createFromParcel(parcel: Parcel) = NpsFeedbackRateRequest(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<NpsFeedbackRateRequest>(size)
        }
    }
}
