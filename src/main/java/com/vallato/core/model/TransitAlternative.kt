/*
 * Couples a schedule with an optional track, read from JSON by the Moshi names and carried through
 * a Parcel, where the schedule is written first and the track after a presence flag.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitAlternative(
    @Json(name = "schedule")
    val schedule: Schedule,

    @Json(name = "track")
    val track: Track? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        schedule.writeToParcel(dest, flags)
        // The flag is 0 without a track and 1 with one, which tells createFromParcel whether Track
        // data follows or the field is restored as null.
        if (track == null) { dest.writeInt(0) } else { dest.writeInt(1); track.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitAlternative> = object : Parcelable.Creator<TransitAlternative> {
            override fun createFromParcel(source: Parcel): TransitAlternative = TransitAlternative(
                Schedule.CREATOR.createFromParcel(source),
                source.readInt().let { v -> if (v == 0) null else Track.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<TransitAlternative?> = arrayOfNulls(size)
        }
    }
}
