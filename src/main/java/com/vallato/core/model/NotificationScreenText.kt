/*
 * Wraps one JSON string value so it can be passed through a Parcel as a Parcelable, writing and
 * reading just that one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationScreenText(
        @Json(name = "value") val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationScreenText> = object : Parcelable.Creator<NotificationScreenText> {
            // value is a non-null String when written, so the !! holds for parcels produced by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel) = NotificationScreenText(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NotificationScreenText>(size)
        }
    }
}
