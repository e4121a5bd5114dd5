/*
 * Pairs a provider id with a TitledMessage restriction note that Moshi reads from JSON. Its
 * Parcelable support is written by hand, so writeToParcel and CREATOR must always read and write
 * the two fields in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RestrictedProvider(
    @Json(name = "providerId")
    val providerId: String,

    @Json(name = "restrictionNote")
    val restrictionNote: TitledMessage
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        // writeParcelable also records the note's class name, which readParcelable needs to
        // rebuild it.
        out.writeParcelable(restrictionNote, flags)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested RestrictedProvider through
    // RestrictedProvider.CREATOR.
    companion object CREATOR : Parcelable.Creator<RestrictedProvider> {
        /**
         * Reads providerId, then restrictionNote, matching the write order. The !! throws
         * NullPointerException if either read returns null.
         */
        override fun createFromParcel(parcel: Parcel) = RestrictedProvider(
            parcel.readString()!!,
            parcel.readParcelable<TitledMessage>(TitledMessage::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<RestrictedProvider?> = arrayOfNulls(size)
    }
}
