/*
 * Names a group of providers, its group type and an optional shared vehicle type, for JSON mapping
 * and parceling. Enums travel as their constant names and come back through valueOf, nested
 * records use the count-then-items layout, and the optional vehicle type uses a 0/1 flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderWithRequirementsGroup(
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: ProviderGroupType,
    @Json(name = "providersWithRequirements")
    val providersWithRequirements: List<ProviderWithRequirements>,
    @Json(name = "sharingVehicleType") val sharingVehicleType: VehicleType? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            // On reading, valueOf throws IllegalArgumentException if the string matches no
            // ProviderGroupType constant.
            writeString(type.name)
            writeInt(providersWithRequirements.size)
            providersWithRequirements.forEach { it.writeToParcel(parcel, flags) }
            // The let block ends in writeString, which returns Unit rather than null, so the elvis
            // branch runs only when sharingVehicleType is null; a present value writes 1 and then
            // its name.
            sharingVehicleType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderWithRequirementsGroup> =
            object : Parcelable.Creator<ProviderWithRequirementsGroup> {
                override fun createFromParcel(parcel: Parcel): ProviderWithRequirementsGroup = with(parcel) {
                    return ProviderWithRequirementsGroup(
                        name = readString()!!,
                        type = ProviderGroupType.valueOf(readString()!!),
                        providersWithRequirements = MutableList(readInt()) {
                            ProviderWithRequirements.CREATOR.createFromParcel(parcel)
                        },
                        sharingVehicleType = with(readInt()) {
                            when {
                                this == 0 -> null
                                else -> VehicleType.valueOf(readString()!!)
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ProviderWithRequirementsGroup?> =
                    arrayOfNulls(size)
            }
    }
}
