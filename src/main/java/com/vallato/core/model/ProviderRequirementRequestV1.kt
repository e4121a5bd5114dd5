/*
 * Carries only a provider id, for JSON and for parceling as a single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderRequirementRequestV1(
        @Json(name = "providerId") val providerId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderRequirementRequestV1> = object : Parcelable.Creator<ProviderRequirementRequestV1> {
            override fun createFromParcel(parcel: Parcel): ProviderRequirementRequestV1 {
                // writeToParcel writes the id from a non-null String, so the !! assertion holds
                // for parcels produced by that method.
                return ProviderRequirementRequestV1(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out ProviderRequirementRequestV1?> {
                return arrayOfNulls(size)
            }
        }
    }
}
