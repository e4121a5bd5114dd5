/*
 * Holds the start stop, the end stop and a start time in milliseconds for a products-by-route
 * query, usable both as Moshi JSON and as a Parcelable. Both stops are written one after the other
 * with no marker, so the reader relies purely on order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetProductsByRouteRequest(
    @Json(name = "startStop")
    val startStop: RouteStop,
    @Json(name = "endStop")
    val endStop: RouteStop,
    @Json(name = "startTimeMillis")
    val startTimeMillis: Long
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        startStop.writeToParcel(out, flags)
        endStop.writeToParcel(out, flags)
        out.writeLong(startTimeMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductsByRouteRequest> =
            object : Parcelable.Creator<GetProductsByRouteRequest> {
                override fun createFromParcel(parcel: Parcel): GetProductsByRouteRequest {
                    // The first RouteStop read becomes startStop and the second becomes endStop.
                    // Swapping the writes in writeToParcel would silently swap the stops on
                    // restore.
                    return GetProductsByRouteRequest(
                        RouteStop.CREATOR.createFromParcel(parcel),
                        RouteStop.CREATOR.createFromParcel(parcel),
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<GetProductsByRouteRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
