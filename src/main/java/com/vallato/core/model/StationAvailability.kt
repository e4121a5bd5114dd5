/*
 * Pairs a station id with a rental vehicle and its availability time slots, mapped to JSON by
 * Moshi. As a Parcelable, it writes the id, then the vehicle inline, then the slot list as a count
 * followed by its elements. CREATOR reads them back in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StationAvailability(
    @Json(name = "id") val id: String,
    @Json(name = "vehicle") val vehicle: RentalVehicle,
    @Json(name = "timeSlots") val timeSlots: List<AvailabilityTimeSlot>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // The vehicle has no presence flag, so it must be non-null; its bytes sit between the id
        // and the slot count.
        vehicle.writeToParcel(dest, flags)
        writeInt(timeSlots.size)
        timeSlots.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationAvailability> =
            object : Parcelable.Creator<StationAvailability> {
                // The id's non-null assertion throws on a null string. The slot list is rebuilt
                // with as many entries as the stored count, and zero gives an empty list.
                override fun createFromParcel(source: Parcel): StationAvailability = StationAvailability(
                    source.readString()!!,
                    RentalVehicle.CREATOR.createFromParcel(source),
                    mutableListOf<AvailabilityTimeSlot>().also { list ->
                        val size = source.readInt()
                        for (i in 0 until size) {
                            list.add(AvailabilityTimeSlot.CREATOR.createFromParcel(source))
                        }
                    }
                )
                override fun newArray(size: Int): Array<StationAvailability?> = arrayOfNulls(size)
            }
    }
}
