/*
 * Maps a route from JSON by Moshi field names and copies it through an Android Parcel by hand.
 * writeToParcel emits fields in a fixed order and hands nested models to their own writeToParcel.
 * The CREATOR companion reads the same sequence back through each nested type's CREATOR, so any
 * change to one order must be mirrored in the other.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Route(
    @Json(name = "id") val id: String,
    @Json(name = "isAccessible") val isAccessible: Boolean,
    @Json(name = "segments") val segments: List<RouteSegment>,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "duration") val duration: IntervalDuration,
    @Json(name = "isAvailable") val isAvailable: Boolean,
    @Json(name = "firstTransitSegmentExactDepartures") val firstTransitSegmentExactDepartures: List<RouteExactDeparture>,
    @Json(name = "sustainability") val sustainability: SustainabilityProperties,
    @Json(name = "groupId") val groupId: String? = null,
    @Json(name = "fare") val fare: RouteFare? = null,
    @Json(name = "intervalEndTime") val intervalEndTime: TimeInterval? = null,
    @Json(name = "labelKey") val labelKey: String? = null,
    @Json(name = "disruption") val disruption: RouteDisruption? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isAccessible) 1 else 0)
        // The count goes before the elements so createFromParcel can read exactly that many back;
        // an empty list writes only the 0.
        out.writeInt(segments.size)
        for (segment in segments) {
            segment.writeToParcel(out, flags)
        }
        out.writeString(startTime)
        out.writeString(endTime)
        duration.writeToParcel(out, flags)
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(firstTransitSegmentExactDepartures.size)
        for (departure in firstTransitSegmentExactDepartures) {
            departure.writeToParcel(out, flags)
        }
        sustainability.writeToParcel(out, flags)
        // Nullable strings go straight to writeString, which carries a null itself, so unlike the
        // nested objects they need no presence flag.
        out.writeString(groupId)
        // This is a presence flag: 1 followed by the fare, or 0 alone, which the reader turns back
        // into null without reading any further.
        if (fare != null) {
            out.writeInt(1)
            fare.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (intervalEndTime != null) {
            out.writeInt(1)
            intervalEndTime.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeString(labelKey)
        if (disruption != null) {
            out.writeInt(1)
            disruption.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): Route {
            // Arguments are evaluated in the order written, so each read takes the next value in
            // writeToParcel's order. For example, a segment count of 2 makes List read two
            // segments before startTime is read.
            return Route(
                id = parcel.readString()!!,
                isAccessible = parcel.readInt() != 0,
                segments = List(parcel.readInt()) { RouteSegment.CREATOR.createFromParcel(parcel) },
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                duration = IntervalDuration.CREATOR.createFromParcel(parcel),
                isAvailable = parcel.readInt() != 0,
                firstTransitSegmentExactDepartures = List(parcel.readInt()) {
                    RouteExactDeparture.CREATOR.createFromParcel(parcel)
                },
                sustainability = SustainabilityProperties.CREATOR.createFromParcel(parcel),
                groupId = parcel.readString(),
                fare = if (parcel.readInt() == 0) null else RouteFare.CREATOR.createFromParcel(parcel),
                intervalEndTime = if (parcel.readInt() == 0) null else TimeInterval.CREATOR.createFromParcel(parcel),
                labelKey = parcel.readString(),
                disruption = if (parcel.readInt() == 0) null else RouteDisruption.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
