/*
 * Carries a route search result id, optional start and end waypoints, a timestamp in milliseconds
 * and a departure-now flag across Android parcels. writeToParcel and createFromParcel must handle
 * the fields in the same order, because a parcel holds values by position and not by name.
 */
package com.vallato.router

import android.os.Parcel
import android.os.Parcelable

import com.vallato.routesearch.model.RouteWaypoint

data class RouteContext(
    val resultId: String,
    val from: RouteWaypoint?,
    val to: RouteWaypoint?,
    val nowMillis: Long,
    val isForDepartureNow: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultId)
        out.writeParcelable(from, flags)
        out.writeParcelable(to, flags)
        out.writeLong(nowMillis)
        // The flag is stored as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isForDepartureNow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RouteContext> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them; both waypoints are loaded
         * with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel) = RouteContext(
            resultId = parcel.readString(),
            from = parcel.readParcelable(RouteContext::class.java.classLoader),
            to = parcel.readParcelable(RouteContext::class.java.classLoader),
            nowMillis = parcel.readLong(),
            isForDepartureNow = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RouteContext?> = arrayOfNulls(size)
    }
}
