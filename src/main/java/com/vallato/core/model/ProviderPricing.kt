/*
 * Holds a currency code and an optional registration fee, parceled as a string followed by a
 * flagged double.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderPricing(
        @Json(name = "curency") val curency: String,
        @Json(name = "registrationFee") val registrationFee: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(curency)
        // Flag 0 means there is no fee. Flag 1 is followed by the double, so a fee of 25.0 writes
        // 1 and then 25.0.
        if (null == registrationFee) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(registrationFee)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProviderPricing> = object : Parcelable.Creator<ProviderPricing> {
            override fun createFromParcel(parcel: Parcel): ProviderPricing {
                // The if-expression keeps readInt ahead of readDouble, which mirrors the write
                // order.
                return ProviderPricing(parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readDouble())
            }

            override fun newArray(size: Int): Array<ProviderPricing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
