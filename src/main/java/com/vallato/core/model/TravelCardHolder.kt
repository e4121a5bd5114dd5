/*
 * Wraps the card holder's name so it can be decoded from JSON and nested inside a TravelCard
 * parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TravelCardHolder(
    @Json(name = "name") val name: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelCardHolder> = object : Parcelable.Creator<TravelCardHolder> {

            // Reads the single string written by writeToParcel; a null name throws on !!.
            override fun createFromParcel(source: Parcel): TravelCardHolder = TravelCardHolder(
                source.readString()!!
            )

            override fun newArray(size: Int): Array<TravelCardHolder?> = arrayOfNulls(size)
        }
    }
}
