/*
 * Holds the origin, destination, optional time and arrival flag, and writes them to a Parcel in a
 * fixed order. SavedStateCreator reads that order back field by field, so any change to one side
 * must be made on the other as well.
 */
package com.vallato.routesearch.search

import android.os.Parcel
import android.os.Parcelable
import com.vallato.routesearch.model.RouteWaypoint

class RouteSearchSavedState(val from: RouteWaypoint?, val to: RouteWaypoint?, val time: RegionTime? = null, val timeIsArrival: Boolean = false) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RouteSearchSavedState> = SavedStateCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(from, flags)
        dest.writeParcelable(to, flags)
        // An int marker of 0 or 1 comes before the time so that a null time can be told apart on
        // read; RegionTime's CREATOR then reads the single long.
        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            time.writeToParcel(dest, flags)
        }
        dest.writeInt(if (timeIsArrival) 1 else 0)
    }

    private class SavedStateCreator : Parcelable.Creator<RouteSearchSavedState> {
        override fun createFromParcel(source: Parcel): RouteSearchSavedState {
            return RouteSearchSavedState(
                from = source.readParcelable<RouteWaypoint>(RouteSearchSavedState::class.java.classLoader),
                to = source.readParcelable<RouteWaypoint>(RouteSearchSavedState::class.java.classLoader),
                time = if (source.readInt() == 0) null else RegionTime.CREATOR.createFromParcel(source),
                timeIsArrival = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RouteSearchSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
