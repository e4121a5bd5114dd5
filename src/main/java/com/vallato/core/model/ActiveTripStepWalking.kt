/*
 * Holds one walking step of an active trip, with field names mapped from JSON by Moshi's @Json
 * annotations, and carries it between Android components as a Parcelable. A Parcel stores no field
 * names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Nested objects are written by their own writeToParcel and read back through their CREATOR.
 * Booleans travel as ints, and each nullable field is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepWalking(
    @param:Json(name = "distance")
    val distance: Distance,
    @param:Json(name = "endsWithEntrance")
    val endsWithEntrance: Boolean,
    @param:Json(name = "startsWithExit")
    val startsWithExit: Boolean,
    @param:Json(name = "start")
    val start: Location,
    @param:Json(name = "end")
    val end: Location,
    @param:Json(name = "startTime")
    val startTime: String,
    @param:Json(name = "endTime")
    val endTime: String,
    @param:Json(name = "walkingPath")
    val walkingPath: Path? = null,
    @param:Json(name = "platformPath")
    val platformPath: Path? = null,
    @param:Json(name = "departure")
    val departure: ActiveTripTransitDeparture? = null,
    @param:Json(name = "duration")
    val duration: Duration? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        distance.writeToParcel(out, flags)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true, so both
        // flags come back unchanged.
        out.writeInt(if (endsWithEntrance) 1 else 0)
        out.writeInt(if (startsWithExit) 1 else 0)
        start.writeToParcel(out, flags)
        end.writeToParcel(out, flags)
        out.writeString(startTime)
        out.writeString(endTime)
        // Each of the four optional fields writes a presence flag before its body. A null
        // walkingPath adds only the int 0, while a present one adds 1 followed by the Path's own
        // data.
        if (walkingPath == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            walkingPath.writeToParcel(out, flags)
        }
        if (platformPath == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            platformPath.writeToParcel(out, flags)
        }
        if (departure == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            departure.writeToParcel(out, flags)
        }
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            duration.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ActiveTripStepWalking> = object : Parcelable.Creator<ActiveTripStepWalking> {
            // Reads in exactly the sequence writeToParcel wrote, because reordering either side
            // would shift every later read onto the wrong data. The !! on startTime and endTime
            // throws if the parcel holds a null string at that position.
            override fun createFromParcel(parcel: Parcel) = ActiveTripStepWalking(
                distance = Distance.CREATOR.createFromParcel(parcel),
                endsWithEntrance = parcel.readInt() != 0,
                startsWithExit = parcel.readInt() != 0,
                start = Location.CREATOR.createFromParcel(parcel),
                end = Location.CREATOR.createFromParcel(parcel),
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                walkingPath = if (parcel.readInt() == 0) {
                    // A flag of 0 means no Path data follows, so the next int read is
                    // platformPath's flag.
                    null
                } else {
                    Path.CREATOR.createFromParcel(parcel)
                },
                platformPath = if (parcel.readInt() == 0) {
                    null
                } else {
                    Path.CREATOR.createFromParcel(parcel)
                },
                departure = if (parcel.readInt() == 0) {
                    null
                } else {
                    ActiveTripTransitDeparture.CREATOR.createFromParcel(parcel)
                },
                duration = if (parcel.readInt() == 0) {
                    null
                } else {
                    Duration.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int): Array<ActiveTripStepWalking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
