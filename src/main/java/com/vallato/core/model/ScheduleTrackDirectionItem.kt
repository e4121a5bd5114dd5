/*
 * Links a schedule and a track to a travel direction, parsed from JSON and passed as a Parcelable.
 * The enum is stored by its constant name, so writer and reader both depend on the TrackDirection
 * constant names staying the same.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ScheduleTrackDirectionItem(
        @Json(name = "scheduleId") val scheduleId: String,
        @Json(name = "trackId") val trackId: String,
        @Json(name = "direction") val direction: TrackDirection
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(scheduleId)
        writeString(trackId)
        // Writing the name rather than the ordinal means reordering TrackDirection constants does
        // not change what is read back.
        writeString(direction.name)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleTrackDirectionItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleTrackDirectionItem = with(parcel) {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            ScheduleTrackDirectionItem(
                    readString(),
                    readString(),
                    TrackDirection.valueOf(readString())
            )
        }

        override fun newArray(size: Int): Array<ScheduleTrackDirectionItem?> = arrayOfNulls(size)
    }
}
