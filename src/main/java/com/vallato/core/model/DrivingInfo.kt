/*
 * Holds an optional driving distance in meters and time in seconds, read from JSON by Moshi and
 * passed between Android components as a Parcelable. The writeToParcel method and the private
 * Parcel constructor must keep the same field order, because the Parcel carries no field names.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DrivingInfo(

    @Json(name = "meters")
    val meters: Double? = null,

    @Json(name = "seconds")
    val seconds: Double? = null
) : Parcelable {


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DrivingInfo> = object : Parcelable.Creator<DrivingInfo> {
            override fun createFromParcel(source: Parcel): DrivingInfo = DrivingInfo(source)
            override fun newArray(size: Int): Array<DrivingInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Each field arrives as an int flag and then a double only when the flag is nonzero, so a flag
     * of 0 becomes null without reading any double.
     */
    private constructor(source: Parcel) : this(
            meters = if (source.readInt() == 0) null else source.readDouble(),
            seconds = if (source.readInt() == 0) null else source.readDouble()
    )

    /**
     * For example, meters = 12.5 with seconds = null writes 1, 12.5, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val meters = this@DrivingInfo.meters
            if (meters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(meters)
            }
            val seconds = this@DrivingInfo.seconds
            if (seconds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(seconds)
            }
        }
    }

    override fun describeContents() = 0
}
