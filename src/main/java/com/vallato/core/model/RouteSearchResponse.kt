/*
 * Holds one route search result: an id, the server's now string, the routes, an optional preferred
 * route id and optional groups. writeToParcel writes these in declaration order and CREATOR reads
 * them back in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSearchResponse(
    @Json(name = "id") val id: String,
    @Json(name = "now") val now: String,
    @Json(name = "routes") val routes: List<Route>,
    @Json(name = "preferredRouteId") val preferredRouteId: String? = null,
    @Json(name = "groups") val groups: List<Group>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(now)
            writeInt(routes.size)
            routes.forEach { x -> x.writeToParcel(out, flags) }
            // writeString accepts null and readString returns it, so a missing preferredRouteId
            // survives the round trip.
            writeString(preferredRouteId)
            // A presence flag comes before the groups list so that null and empty stay distinct:
            // null writes [0], and an empty list writes [1, 0].
            if (groups == null) writeInt(0) else {
                writeInt(1)
                writeInt(groups.size)
                groups.forEach { x -> x.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchResponse> = object : Parcelable.Creator<RouteSearchResponse> {
            // Reading mirrors the write side: a flag of 0 gives null, and otherwise the next int
            // is the group count.
            override fun createFromParcel(parcel: Parcel): RouteSearchResponse = parcel.run {
                RouteSearchResponse(
                    id = readString()!!,
                    now = readString()!!,
                    routes = MutableList<Route>(readInt()) { Route.CREATOR.createFromParcel(parcel) },
                    preferredRouteId = readString(),
                    groups = if (readInt() == 0) null else MutableList<Group>(readInt()) { Group.CREATOR.createFromParcel(parcel) }
                )
            }
            override fun newArray(size: Int): Array<RouteSearchResponse?> = arrayOfNulls(size)
        }
    }
}
