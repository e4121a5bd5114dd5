/*
 * Pairs a provider id with a term group, mapped from JSON by Moshi field names and parceled for
 * Android. The id string is written first and the group then writes its own fields into the same
 * parcel, so CREATOR must read them in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderTermGroup(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "group") val group: TermGroup
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        group.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderTermGroup> =
            object : Parcelable.Creator<ProviderTermGroup> {
                // readString()!! throws if the first slot holds null, which writeToParcel never
                // writes for this non-null id.
                override fun createFromParcel(parcel: Parcel) = ProviderTermGroup(
                    parcel.readString()!!, TermGroup.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<ProviderTermGroup?> = arrayOfNulls(size)
            }
    }
}
