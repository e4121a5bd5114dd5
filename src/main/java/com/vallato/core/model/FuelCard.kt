package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Both fields are required, with no default for title or pin.
 */
public data class FuelCard(
  @Json(name = "title") public val title: String,
  @Json(name = "pin") public val pin: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(pin)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested FuelCard through
    // FuelCard.CREATOR.
    companion object CREATOR : Parcelable.Creator<FuelCard> {
        override fun createFromParcel(parcel: Parcel) = FuelCard(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FuelCard?> = arrayOfNulls(size)
    }
}
