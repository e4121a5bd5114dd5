package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A provider's own web pages on how to start and how to end a booking; the booking screen opens
 * them when the app holds no manual for it.
 */
data class HowItWorks(
    @Json(name = "howToStartBookingWebUrl") val howToStartBookingWebUrl: String? = null,
    @Json(name = "howToEndBookingWebUrl") val howToEndBookingWebUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written as start, end; the reader below relies on this order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(howToStartBookingWebUrl)
        out.writeString(howToEndBookingWebUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HowItWorks> = object : Parcelable.Creator<HowItWorks> {
            override fun createFromParcel(parcel: Parcel): HowItWorks =
                HowItWorks(howToStartBookingWebUrl = parcel.readString(), howToEndBookingWebUrl = parcel.readString())

            override fun newArray(size: Int): Array<HowItWorks?> = arrayOfNulls(size)
        }
    }
}
