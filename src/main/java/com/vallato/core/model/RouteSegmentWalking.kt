/*
 * Holds a walking segment, a distance plus a list of paths, mapped from JSON by Moshi and parceled
 * for Android. Writing and reading share one layout: the distance, then a path count, then each
 * path in list order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSegmentWalking(
    @Json(name = "distance")
    val distance: Distance,
    @Json(name = "paths")
    val paths: List<WalkingPath>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        distance.writeToParcel(this, flags)
        // The count tells the reader how many paths follow; an empty list writes 0 and reads back
        // as an empty list.
        writeInt(paths.size)
        paths.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentWalking> = object : Parcelable.Creator<RouteSegmentWalking> {
            override fun createFromParcel(source: Parcel) = with(source) {
                val distance = Distance.CREATOR.createFromParcel(source)
                // This read only lines up if the distance was read first, as it was written.
                val count = readInt()
                val paths = ArrayList<WalkingPath>(count)
                repeat(count) {
                    paths.add(WalkingPath.CREATOR.createFromParcel(source))
                }

                RouteSegmentWalking(
                    distance = distance,
                    paths = paths
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RouteSegmentWalking?>(size)
        }
    }
}
