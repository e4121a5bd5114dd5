/*
 * Carries an optional providerIds string for a rental-filters query, sent as JSON or passed in a
 * Parcel as a single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetRentalFiltersRequest(
    @Json(name = "providerIds")
    val providerIds: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so a missing providerIds comes back as null through readString
        // in createFromParcel.
        out.writeString(providerIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRentalFiltersRequest> =
            object : Parcelable.Creator<GetRentalFiltersRequest> {
                override fun createFromParcel(parcel: Parcel): GetRentalFiltersRequest {
                    return GetRentalFiltersRequest(parcel.readString())
                }

                override fun newArray(size: Int): Array<GetRentalFiltersRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
