/*
 * Carries an image url and caption parsed from JSON by Moshi and passes them between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the two strings in the same
 * order: url first, then caption.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationScreenPictograph(
        @Json(name = "url") val url: String,
        @Json(name = "caption") val caption: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(url)
        writeString(caption)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationScreenPictograph> = object : Parcelable.Creator<NotificationScreenPictograph> {
            // Reads in writeToParcel's order. Both fields are non-null Strings, so a parcel
            // written by this class never holds null here and the !! assertions hold.
            override fun createFromParcel(parcel: Parcel) = NotificationScreenPictograph(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NotificationScreenPictograph>(size)
        }
    }
}
