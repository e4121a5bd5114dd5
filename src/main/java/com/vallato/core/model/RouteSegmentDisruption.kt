/*
 * Wraps a disruption severity for a route segment and parcels it as the enum constant's name,
 * which CREATOR turns back into the constant with valueOf.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSegmentDisruption(
    @Json(name = "severity") val severity: DisruptionSeverity,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(severity.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentDisruption> =
            object : Parcelable.Creator<RouteSegmentDisruption> {
                // valueOf throws IllegalArgumentException for an unknown name, and !! throws if a
                // null string was read.
                override fun createFromParcel(parcel: Parcel) =
                    RouteSegmentDisruption(DisruptionSeverity.valueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<RouteSegmentDisruption>(size)
            }
    }
}
