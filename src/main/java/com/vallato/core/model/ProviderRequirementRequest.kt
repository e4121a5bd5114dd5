/*
 * Describes a requirements query for a provider, optionally narrowed by vehicle type and account
 * type. Each optional enum is parceled as a presence flag followed by its constant name. Reading
 * restores it with valueOf, so renaming an enum constant breaks parcels written under the old
 * name.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderRequirementRequest(
        @Json(name = "providerId") val providerId: String,
        @Json(name = "vehicleType") val vehicleType: VehicleType? = null,
        @Json(name = "providerAccountType") val providerAccountType: ProviderAccountType? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
        // For example, a null vehicleType with a set account type writes the id, then 0, then 1
        // and the account type's name.
        if (vehicleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(vehicleType.name)
        }
        if (providerAccountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(providerAccountType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderRequirementRequest> = object : Parcelable.Creator<ProviderRequirementRequest> {
            override fun createFromParcel(parcel: Parcel): ProviderRequirementRequest {
                return ProviderRequirementRequest(parcel.readString()!!,
                        if (parcel.readInt() != 0) VehicleType.valueOf(parcel.readString()!!) else null,
                        if (parcel.readInt() != 0) ProviderAccountType.valueOf(parcel.readString()!!) else null)
            }

            override fun newArray(size: Int): Array<out ProviderRequirementRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
