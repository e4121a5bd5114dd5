/*
 * Bundles one vehicle position with its schedule and track, and parcels them as three consecutive
 * sections. Each section is written and read by the nested type's own Parcelable code.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitVehiclePositionWithScheduleAndTrack(
        @Json(name = "position")
        val position: TransitVehiclePosition,
        @Json(name = "schedule")
        val schedule: Schedule,
        @Json(name = "track")
        val track: Track
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitVehiclePositionWithScheduleAndTrack> = object : Parcelable.Creator<TransitVehiclePositionWithScheduleAndTrack> {
            override fun createFromParcel(parcel: Parcel): TransitVehiclePositionWithScheduleAndTrack {
                // The three creators consume the parcel one after another, so this order must
                // match writeToParcel below. Swapping two of them would make one section read
                // another's bytes.
                return TransitVehiclePositionWithScheduleAndTrack(TransitVehiclePosition.CREATOR.createFromParcel(parcel), Schedule.CREATOR.createFromParcel(parcel), Track.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TransitVehiclePositionWithScheduleAndTrack?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are passed unchanged to each nested writer.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.position.writeToParcel(out, flags)
        this.schedule.writeToParcel(out, flags)
        this.track.writeToParcel(out, flags)
    }
}
