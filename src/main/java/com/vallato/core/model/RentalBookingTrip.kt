package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * Parcel layout: mode name, fromStationId, filter count, each filter, then toStationId, startTime
 * and endTime. The writer and reader must keep this order.
 */
data class RentalBookingTrip(
    @Named(name = "mode")
    val mode: RentalTripMode,
    @Named(name = "fromStationId")
    val fromStationId: String,
    @Named(name = "filters")
    val filters: List<FilterSelection>,
    @Named(name = "toStationId")
    val toStationId: String? = null,
    @Named(name = "startTime")
    val startTime: String? = null,
    @Named(name = "endTime")
    val endTime: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RentalBookingTrip> =
            object : Parcelable.Creator<RentalBookingTrip> {
                override fun createFromParcel(`in`: Parcel): RentalBookingTrip {
                    return RentalBookingTrip(
                        RentalTripMode.valueOf(`in`.readString()),
                        `in`.readString(),
                        ArrayList<FilterSelection>().apply {
                                // The list is always non-null; a count of 0 gives an empty list.
                                val size = `in`.readInt()
                                repeat(size) {
                                    add(FilterSelection.CREATOR.createFromParcel(`in`))
                                }
                            },
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<RentalBookingTrip?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The mode is stored by name, so renaming a constant breaks parcels written with the old
        // name.
        dest.writeString(mode.name)
        dest.writeString(fromStationId)
        dest.writeInt(filters.size)
        filters.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(toStationId)
        dest.writeString(startTime)
        dest.writeString(endTime)
    }
}
