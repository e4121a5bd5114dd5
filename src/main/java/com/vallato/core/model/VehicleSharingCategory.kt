/*
 * Holds a category with its id, name and provider list, filled from JSON through Moshi's Json
 * names and carried between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the same sequence, because the parcel carries no field tags.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Parcelable model whose fields are filled by name through the Json annotations; the parcel form
 * is the three fields in declaration order.
 */
data class VehicleSharingCategory(

    @param:Json(name = "id") val id: String,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "providersWithVehiclesAndGroups") val providersWithVehiclesAndGroups: List<ProviderWithVehiclesAndGroups>

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The count goes before the records so the reader knows how many to read back; two
        // providers give the int 2 followed by two provider records.
        out.writeInt(providersWithVehiclesAndGroups.size)
        providersWithVehiclesAndGroups.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSharingCategory> =
            object : Parcelable.Creator<VehicleSharingCategory> {
                // The two strings are unwrapped with !!, so a null read throws
                // NullPointerException. Each provider is rebuilt through
                // ProviderWithVehiclesAndGroups.CREATOR, which must consume exactly what that
                // class's writeToParcel wrote, or every later read shifts.
                override fun createFromParcel(parcel: Parcel) = VehicleSharingCategory(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    providersWithVehiclesAndGroups = parcel.readInt().let { size ->
                        ArrayList<ProviderWithVehiclesAndGroups>(size)
                            .apply { repeat(size) { add(ProviderWithVehiclesAndGroups.CREATOR.createFromParcel(parcel)) } }
                    }
                )

                override fun newArray(size: Int): Array<VehicleSharingCategory?> = arrayOfNulls(size)
            }
    }
}
