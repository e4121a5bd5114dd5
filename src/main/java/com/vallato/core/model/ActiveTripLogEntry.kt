package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

data class ActiveTripLogEntry(
    @Named(name = "location")
    val location: LatLng,

    @Named(name = "accuracy")
    val accuracy: Double,

    @Named(name = "altitude")
    val altitude: Double,

    @Named(name = "bearing")
    val bearing: Double,

    @Named(name = "speed")
    val speed: Double,

    @Named(name = "time")
    val time: Long
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The nested location goes first and must be read first; the four doubles and the long follow
     * in this exact order, since createFromParcel takes them positionally with no names to catch a
     * swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            location.writeToParcel(dest, flags)
            writeDouble(accuracy)
            writeDouble(altitude)
            writeDouble(bearing)
            writeDouble(speed)
            writeLong(time)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveTripLogEntry> {
        override fun createFromParcel(parcel: Parcel) =
            ActiveTripLogEntry(
                LatLng.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong())

        override fun newArray(size: Int): Array<ActiveTripLogEntry?> = arrayOfNulls(size)
    }
}
