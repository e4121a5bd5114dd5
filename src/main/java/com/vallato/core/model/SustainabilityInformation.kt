/*
 * Holds one sustainability entry, an id plus its source details, mapped from JSON by Moshi and
 * passed between Android components as a Parcelable. writeToParcel writes the id first and then
 * the details, and CREATOR reads them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SustainabilityInformation(
    @Json(name = "informationId")
    val informationId: String,
    @Json(name = "sourceDetails")
    val sourceDetails: SustainabilitySourceDetails
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(informationId)
        // The details are written inline rather than through writeParcelable, so no class name is
        // stored and the reader must call the details CREATOR directly at this position.
        sourceDetails.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityInformation> = object : Parcelable.Creator<SustainabilityInformation> {
            override fun newArray(size: Int): Array<SustainabilityInformation?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SustainabilityInformation {
                // The !! throws a NullPointerException if the id slot holds null, because the
                // constructor takes a non-null String.
                return SustainabilityInformation(
                    parcel.readString()!!,
                    SustainabilitySourceDetails.CREATOR.createFromParcel(parcel)
                )
            }
        }
    }
}
