/*
 * Holds an optional handlerSettings string read from JSON, which defaults to null, and carries it
 * through a Parcel as a single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationSettings(
        @Json(name = "handlerSettings") val handlerSettings: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(handlerSettings)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<NotificationSettings> = object : Parcelable.Creator<NotificationSettings> {
            // No !! here, unlike the other models: writeString accepts null and readString gives
            // it back, so a null handlerSettings survives the round trip.
            override fun createFromParcel(parcel : Parcel) = NotificationSettings(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<NotificationSettings>(size)
        }
    }
}
