/*
 * Describes a requested rental trip for Moshi JSON and for Parcel transport. writeToParcel stores
 * the mode by its enum name, then the start station and a filter count followed by each filter. It
 * ends with the three optional strings, and createFromParcel reads them back in exactly that
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalBookingTrip(
    @Json(name = "mode")
    val mode: RentalTripMode,
    @Json(name = "fromStationId")
    val fromStationId: String,
    @Json(name = "filters")
    val filters: List<FilterSelection>,
    @Json(name = "toStationId")
    val toStationId: String? = null,
    @Json(name = "startTime")
    val startTime: String? = null,
    @Json(name = "endTime")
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
                                // The count written before the filters says how many
                                // FilterSelection entries follow; with zero, the list stays empty.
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
        dest.writeString(mode.name)
        dest.writeString(fromStationId)
        // filters cannot be null, so only its size precedes the items and no presence flag is
        // needed.
        dest.writeInt(filters.size)
        filters.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(toStationId)
        dest.writeString(startTime)
        dest.writeString(endTime)
    }
}
