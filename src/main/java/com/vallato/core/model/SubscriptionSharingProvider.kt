/*
 * Describes a sharing provider by id, icon and vehicle type, mapped by Moshi and parceled as three
 * strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscriptionSharingProvider(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "vehicleType")
    val vehicleType: VehicleType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(providerId)
        out.writeString(icon)
        // The enum travels by constant name rather than ordinal, so reordering VehicleType
        // constants does not change what is read back, while renaming one does.
        out.writeString(vehicleType.name)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<SubscriptionSharingProvider> =
            object : Parcelable.Creator<SubscriptionSharingProvider> {
                override fun createFromParcel(source: Parcel): SubscriptionSharingProvider {
                    return SubscriptionSharingProvider(
                        source.readString()!!,
                        source.readString()!!,
                        VehicleType.valueOf(source.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionSharingProvider?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
