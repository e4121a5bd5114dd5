/*
 * Holds a source name, a header and a list of detail lines for one sustainability entry, mapped
 * from JSON and made Parcelable. The three fields are written in order and read back in that same
 * order, and each is required to be non-null when read.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SustainabilitySourceDetails(
    @Json(name = "name")
    val name: String,
    @Json(name = "detailsHeader")
    val detailsHeader: String,
    @Json(name = "detailsItems")
    val detailsItems: List<String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(detailsHeader)
        // The list is stored with its own length prefix, and createStringArrayList in CREATOR
        // reads it back as an ArrayList.
        parcel.writeStringList(detailsItems)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilitySourceDetails> = object : Parcelable.Creator<SustainabilitySourceDetails> {
            override fun newArray(size: Int): Array<SustainabilitySourceDetails?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SustainabilitySourceDetails {
                // Each !! throws a NullPointerException if the parcel holds null at that position,
                // because the constructor takes only non-null types.
                return SustainabilitySourceDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }
        }
    }
}
