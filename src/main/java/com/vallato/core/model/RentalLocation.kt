/*
 * Holds an optional station and an optional location, mapped from the JSON keys "station" and
 * "location". Each is parcelled behind an int flag so that a null survives the round trip, and the
 * CREATOR reads the flags in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalLocation(
    @Json(name = "station") val station: RentalStation? = null,
    @Json(name = "location") val location: Location? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null with no payload after it; flag 1 means the station's own data follows.
        if (station == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            station.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalLocation> = object : Parcelable.Creator<RentalLocation> {
            override fun createFromParcel(parcel: Parcel): RentalLocation {
                // Any non-zero flag counts as present. The station must be read before the
                // location because both are read from one parcel position.
                val station = if (parcel.readInt() != 0) RentalStation.CREATOR.createFromParcel(parcel) else null
                val location = if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) else null
                return RentalLocation(station, location)
            }

            override fun newArray(size: Int): Array<RentalLocation?> = arrayOfNulls(size)
        }
    }
}
