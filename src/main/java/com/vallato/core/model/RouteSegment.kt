/*
 * Represents one leg of a route, read from JSON by Moshi using the annotated key names and passed
 * between Android components as a Parcelable. writeToParcel flattens the fields in declaration
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * always change together. Required fields are written directly. Each optional nested object is
 * preceded by an int marker, 0 for absent and 1 for present, which tells the reader whether to
 * call that nested type's CREATOR. Enum fields travel as their constant names.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only the seven leading properties have no default. The mode-specific details (transit, walking,
 * sharing, ride hailing, personal vehicle) and the interval, fare and disruption fields default to
 * null, so a segment can be built with any combination of them.
 */
data class RouteSegment(
    @Json(name = "id")
    val id: String,
    @Json(name = "mode")
    val mode: RouteSegmentMode,
    @Json(name = "start")
    val start: Location,
    @Json(name = "end")
    val end: Location,
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "shape")
    val shape: String,
    @Json(name = "intervalStartTime")
    val intervalStartTime: TimeInterval? = null,
    @Json(name = "intervalEndTime")
    val intervalEndTime: TimeInterval? = null,
    @Json(name = "transit")
    val transit: RouteSegmentTransit? = null,
    @Json(name = "walking")
    val walking: RouteSegmentWalking? = null,
    @Json(name = "sharing")
    val sharing: RouteSegmentSharing? = null,
    @Json(name = "rideHailing")
    val rideHailing: RouteSegmentRideHailing? = null,
    @Json(name = "personalVehicle")
    val personalVehicle: RouteSegmentPersonalVehicle? = null,
    @Json(name = "fareId")
    val fareId: String? = null,
    @Json(name = "disruption")
    val disruption: RouteSegmentDisruption? = null,
) : Parcelable {
    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The mode is stored by its constant name, so renaming a RouteSegmentMode constant breaks
        // reading parcels written with the old name: valueOf throws IllegalArgumentException for a
        // name it does not know.
        out.writeString(mode.name)
        // Location is written inline without a null marker, so the reader must call
        // Location.CREATOR at exactly this position.
        start.writeToParcel(out, flags)
        end.writeToParcel(out, flags)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(shape)
        // A marker of 0 means null and nothing follows, while 1 means the nested object's data
        // follows. For example, a segment with only walking set writes markers 0, 0, 0, then 1
        // followed by the walking data, then 0, 0, 0 before fareId.
        if (intervalStartTime == null) out.writeInt(0) else {
            out.writeInt(1)
            intervalStartTime.writeToParcel(
                out,
                flags
            )
        }
        if (intervalEndTime == null) out.writeInt(0) else {
            out.writeInt(1)
            intervalEndTime.writeToParcel(
                out,
                flags
            )
        }
        if (transit == null) out.writeInt(0) else {
            out.writeInt(1)
            transit.writeToParcel(
                out,
                flags
            )
        }
        if (walking == null) out.writeInt(0) else {
            out.writeInt(1)
            walking.writeToParcel(
                out,
                flags
            )
        }
        if (sharing == null) out.writeInt(0) else {
            out.writeInt(1)
            sharing.writeToParcel(
                out,
                flags
            )
        }
        if (rideHailing == null) out.writeInt(0) else {
            out.writeInt(1)
            rideHailing.writeToParcel(
                out,
                flags
            )
        }
        if (personalVehicle == null) out.writeInt(0) else {
            out.writeInt(1)
            personalVehicle.writeToParcel(
                out,
                flags
            )
        }
        // fareId needs no marker because writeString accepts null and readString returns it.
        out.writeString(fareId)
        if (disruption == null) out.writeInt(0) else {
            out.writeInt(1)
            disruption.writeToParcel(
                out,
                flags
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegment> =
            object : Parcelable.Creator<RouteSegment> {
                // Reads follow writeToParcel field by field. A null read for any required string
                // makes the !! throw NullPointerException.
                override fun createFromParcel(parcel: Parcel): RouteSegment =
                    RouteSegment(
                        id = parcel.readString()!!,
                        mode = RouteSegmentMode.valueOf(parcel.readString()!!),
                        start = Location.CREATOR.createFromParcel(parcel),
                        end = Location.CREATOR.createFromParcel(parcel),
                        startTime = parcel.readString()!!,
                        endTime = parcel.readString()!!,
                        shape = parcel.readString()!!,
                        intervalStartTime = (if (parcel.readInt() == 0) null else TimeInterval.CREATOR.createFromParcel(
                            parcel
                        )),
                        intervalEndTime = (if (parcel.readInt() == 0) null else TimeInterval.CREATOR.createFromParcel(
                            parcel
                        )),
                        transit = (if (parcel.readInt() == 0) null else RouteSegmentTransit.CREATOR.createFromParcel(
                            parcel
                        )),
                        walking = (if (parcel.readInt() == 0) null else RouteSegmentWalking.CREATOR.createFromParcel(
                            parcel
                        )),
                        sharing = (if (parcel.readInt() == 0) null else RouteSegmentSharing.CREATOR.createFromParcel(
                            parcel
                        )),
                        rideHailing = (if (parcel.readInt() == 0) null else RouteSegmentRideHailing.CREATOR.createFromParcel(
                            parcel
                        )),
                        personalVehicle = (if (parcel.readInt() == 0) null else RouteSegmentPersonalVehicle.CREATOR.createFromParcel(
                            parcel
                        )),
                        fareId = parcel.readString(),
                        disruption = (if (parcel.readInt() == 0) null else RouteSegmentDisruption.CREATOR.createFromParcel(
                            parcel
                        )),
                    )

                // Supplies a typed array of the requested size with every slot null, for reading
                // arrays of segments.
                override fun newArray(size: Int): Array<RouteSegment?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
