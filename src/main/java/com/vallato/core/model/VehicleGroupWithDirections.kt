/*
 * Pairs a vehicle group with an optional walk path and parcels them, writing the group first and
 * then a marker that says whether a path follows.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehicleGroupWithDirections(
    @param:Json(name = "group") val group: VehicleGroup,
    @param:Json(name = "path") val path: WalkPath? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        group.writeToParcel(out, flags)
        // A null path becomes a lone 0 with nothing after it. A present path writes 1 and then its
        // own fields, and the reader checks that marker before parsing a path.
        if (path == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            path.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleGroupWithDirections> = object : Parcelable.Creator<VehicleGroupWithDirections> {
            override fun createFromParcel(inp: Parcel): VehicleGroupWithDirections =
                VehicleGroupWithDirections(
                    VehicleGroup.CREATOR.createFromParcel(inp),
                    if (inp.readInt() == 0) null else WalkPath.CREATOR.createFromParcel(inp)
                )

            override fun newArray(size: Int): Array<VehicleGroupWithDirections?> = arrayOfNulls(size)
        }
    }
}
