/*
 * Carries a surge multiplier with an optional confirmation URL and display text, parsed from JSON
 * and passed through Parcels. The parcel holds a double followed by two nullable strings, and
 * createFromParcel reads them in that order. Neither string uses a non-null assertion, so both can
 * be null and still come back as null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SurgeInfo(
    @Json(name = "multiplier")
    val multiplier: Double,
    @Json(name = "confirmationUrl")
    val confirmationUrl: String? = null,
    @Json(name = "multiplierText")
    val multiplierText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written first as a raw double, so the reader must call readDouble before either string;
        // a multiplier of 1.5 comes back as exactly 1.5.
        out.writeDouble(multiplier)
        out.writeString(confirmationUrl)
        out.writeString(multiplierText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurgeInfo> = object : Parcelable.Creator<SurgeInfo> {
            override fun createFromParcel(parcel: Parcel): SurgeInfo {
                val multiplier = parcel.readDouble()
                val confirmationUrl = parcel.readString()
                val multiplierText = parcel.readString()

                return SurgeInfo(
                    multiplier = multiplier,
                    confirmationUrl = confirmationUrl,
                    multiplierText = multiplierText
                )
            }

            override fun newArray(size: Int): Array<SurgeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
