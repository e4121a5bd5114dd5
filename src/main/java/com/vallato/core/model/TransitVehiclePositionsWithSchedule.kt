/*
 * Holds many vehicle positions that share a single schedule. It parcels them as a counted list of
 * positions followed by the schedule.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitVehiclePositionsWithSchedule(
        @Json(name = "positions")
        val positions: List<TransitVehiclePosition>,
        @Json(name = "schedule")
        val schedule: Schedule
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitVehiclePositionsWithSchedule> = object : Parcelable.Creator<TransitVehiclePositionsWithSchedule> {
            override fun createFromParcel(parcel: Parcel): TransitVehiclePositionsWithSchedule {
                return TransitVehiclePositionsWithSchedule(kotlin.run {
                    // The leading count sets how many positions are read and is also used as the
                    // list's initial capacity. A count of 0 yields an empty list, and reading
                    // moves straight on to the schedule.
                    val sizeSize = parcel.readInt()
                    val list = ArrayList<TransitVehiclePosition>(sizeSize)
                    for (i in 0 until sizeSize) {
                        list.add(TransitVehiclePosition.CREATOR.createFromParcel(parcel))
                    }
                    list
                }, Schedule.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TransitVehiclePositionsWithSchedule?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        kotlin.run {
            out.writeInt(this.positions.size)
            for (i in this.positions) {
                i.writeToParcel(out, flags)
            }
        }
        // The schedule is written after every position, so the reader reaches it only once the
        // counted loop has consumed all entries.
        this.schedule.writeToParcel(out, flags)
    }
}
