/*
 * Holds one ride-hailing option of a route segment, mapped from JSON by Moshi through the @Json
 * names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because the parcel has no field names: values
 * are written and read in one fixed order, starting with the nested Provider.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSegmentRideHailing(
    @Json(name = "provider")
    val provider: Provider,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "isSharedRide")
    val isSharedRide: Boolean,
    @Json(name = "productDisplayName")
    val productDisplayName: String,
    @Json(name = "seatCount")
    val seatCount: Int? = null,
    @Json(name = "waitTime")
    val waitTime: Long? = null,
    @Json(name = "priceText")
    val priceText: String? = null,
    @Json(name = "surgeMultiplierText")
    val surgeMultiplierText: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        provider.writeToParcel(out, flags)
        out.writeString(productId)
        // The Boolean is stored as an int; the reader treats any nonzero value as true.
        out.writeInt(if (isSharedRide) 1 else 0)
        out.writeString(productDisplayName)
        // A nullable number is written as a 0 flag alone, or as a 1 flag followed by the value
        // (seatCount 3 writes 1, then 3), so the reader checks the flag before reading a value.
        if (seatCount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(seatCount)
        }
        if (waitTime == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(waitTime)
        }
        // Nullable strings need no flag, because writeString accepts null and readString returns
        // it.
        out.writeString(priceText)
        out.writeString(surgeMultiplierText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentRideHailing> =
            object : Parcelable.Creator<RouteSegmentRideHailing> {
                override fun createFromParcel(`in`: Parcel): RouteSegmentRideHailing {
                    // Arguments are read left to right in write order, and the !! on both product
                    // strings throws if null was read there.
                    return RouteSegmentRideHailing(
                        Provider.CREATOR.createFromParcel(`in`),
                        `in`.readString()!!,
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        `in`.readString(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<RouteSegmentRideHailing?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
