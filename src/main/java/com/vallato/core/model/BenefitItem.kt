/*
 * Holds one benefit entry, a required title and an optional explanation, mapped from JSON by Moshi
 * and passed between Android components through a Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json

data class BenefitItem(
    @Json(name = "titleText")
    val titleText: String,
    @Json(name = "explanation")
    val explanation: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeString(explanation)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BenefitItem> = object : Creator<BenefitItem> {
            // Reads the fields in the order writeToParcel wrote them; the title is asserted
            // non-null, so a parcel holding a null title throws here.
            override fun createFromParcel(parcel: Parcel) =
                BenefitItem(
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<BenefitItem>(size)
        }
    }
}
