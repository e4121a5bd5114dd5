/*
 * Models a rental station with its provider, location, operator, images and optional vehicle type,
 * name and description, serialized with Moshi and as a Parcelable. The parcel order is id,
 * providerId, location, operator, image list, a vehicleType flag plus name, then name and
 * description. The creator reads them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalStation(
    @Json(name = "id") val id: String,
    @Json(name = "providerId") val providerId: String,
    @Json(name = "location") val location: Location,
    @Json(name = "stationOperator") val stationOperator: StationOperator,
    @Json(name = "imageUrls") val imageUrls: List<String>,
    @Json(name = "vehicleType") val vehicleType: VehicleType? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(providerId)
        location.writeToParcel(out, flags)
        stationOperator.writeToParcel(out, flags)
        writeStringList(imageUrls)
        // A vehicle type is written as 1 followed by its name, and a null type as 0 alone, so the
        // reader reads the name only after a nonzero flag.
        writeInt(vehicleType?.let { 1 } ?: 0)
        vehicleType?.let { writeString(it.name) }
        // Nullable strings use writeString's own null encoding, so they need no separate flag.
        writeString(name)
        writeString(description)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalStation> = object : Parcelable.Creator<RentalStation> {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel): RentalStation = RentalStation(parcel.readString()!!,
                parcel.readString()!!,
                Location.CREATOR.createFromParcel(parcel),
                StationOperator.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                vehicleType = if (parcel.readInt() != 0) VehicleType.valueOf(parcel.readString()!!) else null,
                name = parcel.readString(),
                description = parcel.readString())

            override fun newArray(size: Int): Array<RentalStation?> = arrayOfNulls(size)
        }
    }
}
