/*
 * Holds a provider id with an optional vehicle id and station id, passed between Android
 * components as a Parcel of three strings written and read in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedVehicleData(
    val providerId: String,
    val vehicleId: String? = null,
    val stationId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(providerId)
        writeString(vehicleId)
        writeString(stationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedVehicleData> =
            object : Parcelable.Creator<SelectedVehicleData> {
                // providerId is asserted non-null on read, so a parcel whose first string is null
                // throws here. The two optional ids may come back null.
                override fun createFromParcel(source: Parcel) = SelectedVehicleData(
                    providerId = source.readString()!!,
                    vehicleId = source.readString(),
                    stationId = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectedVehicleData>(size)
            }
    }
}
