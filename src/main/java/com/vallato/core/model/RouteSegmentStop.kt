/*
 * Wraps one Stop as a Moshi-mapped route segment and makes it Parcelable by handing both
 * directions to Stop's own parceling, so this wrapper writes nothing of its own.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSegmentStop(
    @Json(name = "stop")
    val stop: Stop
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Only the stop goes into the parcel, so createFromParcel must read it back through
        // Stop.CREATOR and nothing else.
        stop.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentStop> = object : Parcelable.Creator<RouteSegmentStop> {
            override fun createFromParcel(source: Parcel) = with(source) {
                RouteSegmentStop(stop = Stop.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int) = arrayOfNulls<RouteSegmentStop?>(size)
        }
    }
}
