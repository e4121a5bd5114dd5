/*
 * Holds a trial's expiration date as the raw string from the JSON key expirationDate, and parcels
 * it as a single string that is read back from the same slot.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MobilityBudgetTrial(
    @Json(name = "expirationDate") val expirationDate: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(expirationDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobilityBudgetTrial> {
            override fun createFromParcel(parcel: Parcel): MobilityBudgetTrial = with(parcel) {
                MobilityBudgetTrial(readString())
            }

            override fun newArray(size: Int): Array<MobilityBudgetTrial?> = arrayOfNulls(size)
        }
    }
}
