/*
 * Links a provider id and icon string to a VehicleType. The object is decoded by Moshi and
 * parcelled as three strings, with the enum written by constant name, and CREATOR reads them back
 * in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionProvider(
        @Json(name = "providerId") val providerId: String,
        @Json(name = "icon") val icon: String,
        @Json(name = "vehicleType") val vehicleType: VehicleType
) : Parcelable {

    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        out.writeString(providerId)
        out.writeString(icon)
        // The enum is stored by name rather than ordinal, so reordering VehicleType constants does
        // not change what is read back, but renaming a constant makes valueOf throw
        // IllegalArgumentException for parcels written under the old name.
        out.writeString(vehicleType.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionProvider> {
            override fun createFromParcel(`in`: Parcel) =
                    SubscriptionProvider(
                            `in`.readString()!!,
                            `in`.readString()!!,
                            VehicleType.valueOf(`in`.readString()!!)
                    )

            override fun newArray(size: Int): Array<SubscriptionProvider?> = arrayOfNulls(size)
        }
    }
}
