/*
 * Holds an optional provider id, vehicle type and color, each mapped from JSON by Moshi and
 * written into a Parcel as one of three nullable strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AccountActivationValueItem(
    @Json(name = "providerId") val providerId: String? = null,
    @Json(name = "vehicleType") val vehicleType: String? = null,
    @Json(name = "color") val color: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        parcel.writeString(vehicleType)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountActivationValueItem> {
        override fun createFromParcel(parcel: Parcel): AccountActivationValueItem {
            // Reads the fields in the order writeToParcel wrote them and without !!, so any null
            // field comes back as null instead of throwing.
            return AccountActivationValueItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountActivationValueItem?> {
            return arrayOfNulls(size)
        }
    }
}
