package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

data class ScheduleTrackDirectionItem(
        @Named(name = "scheduleId") val scheduleId: String,
        @Named(name = "trackId") val trackId: String,
        @Named(name = "direction") val direction: TrackDirection
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(scheduleId)
        writeString(trackId)
        // The enum is stored by constant name, not ordinal, so reordering TrackDirection constants
        // keeps old parcels readable, while renaming one does not.
        writeString(direction.name)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleTrackDirectionItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleTrackDirectionItem = with(parcel) {
            ScheduleTrackDirectionItem(
                    readString(),
                    readString(),
                    TrackDirection.valueOf(readString())
            )
        }

        override fun newArray(size: Int): Array<ScheduleTrackDirectionItem?> = arrayOfNulls(size)
    }
}
