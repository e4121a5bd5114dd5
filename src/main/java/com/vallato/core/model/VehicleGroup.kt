/*
 * Describes a group of vehicles at one location, parsed from JSON by Moshi and carried as a
 * Parcelable. writeToParcel writes the required strings, the vehicle type's name and the location.
 * It then writes each nullable int or WalkDuration behind a 0/1 presence flag. CREATOR must read
 * everything back in identical order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehicleGroup(
    @Json(name = "id") val id: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "vehicleType") val vehicleType: VehicleType,
    @Json(name = "name") val name: String,
    @Json(name = "location") val location: LatLng,
    @Json(name = "vehicleCount") val vehicleCount: Int? = null,
    @Json(name = "freeSpots") val freeSpots: Int? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "walkSeconds") val walkSeconds: Int? = null,
    @Json(name = "walkDuration") val walkDuration: WalkDuration? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(providerId)
            // Stored by name and restored with VehicleType.valueOf, so the string written here
            // must match a constant when it is read back.
            writeString(vehicleType.name)
            writeString(name)
            location.writeToParcel(out, flags)
            // A plain int cannot hold null, so a flag comes first: vehicleCount 5 writes 1 and
            // then 5, while null writes only 0.
            if (vehicleCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vehicleCount)
            }
            if (freeSpots == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freeSpots)
            }
            // No flag is needed here because writeString accepts null and readString returns it,
            // which is why CREATOR reads address without !!.
            writeString(address)
            if (walkSeconds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(walkSeconds)
            }
            // Uses the same flag scheme, but the payload is WalkDuration's own parcel layout
            // instead of an int.
            if (walkDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                walkDuration.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleGroup> = object : Parcelable.Creator<VehicleGroup> {
            override fun createFromParcel(parcel: Parcel): VehicleGroup {
                // Each readInt inside an if consumes the flag first, and reads the value only when
                // the flag is non-zero. The four required strings use !!, so a null there throws
                // NullPointerException.
                return VehicleGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    VehicleType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    LatLng.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else WalkDuration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<VehicleGroup?> = arrayOfNulls(size)
        }
    }
}
