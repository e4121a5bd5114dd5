/*
 * Describes a nearby-stops query: a search coordinate, the transport ids to filter on and an
 * optional user coordinate, all mapped from JSON keys. In the parcel the coordinate comes first,
 * then the string list, then a presence flag, and the user coordinate follows only when that flag
 * is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopsWithScheduleNearbyRequest(

        @Json(name = "coordinate") val coordinate: LatLng,
        @Json(name = "transportIds") val transportIds: List<String>,
        @Json(name = "userCoordinate") val userCoordinate: LatLng? = null

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        coordinate.writeToParcel(out, flags)
        out.writeStringList(transportIds)
        // An int marker goes before the optional coordinate because a null value has no
        // writeToParcel of its own: 0 means absent and 1 means a LatLng follows.
        if (userCoordinate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userCoordinate.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopsWithScheduleNearbyRequest> = object : Parcelable.Creator<StopsWithScheduleNearbyRequest> {

            // Fields are read in write order. A zero flag gives null and reads no LatLng bytes,
            // while any other value reads one.
            override fun createFromParcel(parcel: Parcel): StopsWithScheduleNearbyRequest {
                return StopsWithScheduleNearbyRequest(
                        LatLng.CREATOR.createFromParcel(parcel),
                        parcel.createStringArrayList()!!,
                        if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<StopsWithScheduleNearbyRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
