/*
 * Holds one line's identity and display colours at a stop, read from JSON through Moshi names and
 * passed between Android components as a Parcelable. The parcel carries no field names, so
 * writeToParcel and createFromParcel must keep the same order of four strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ScheduleAtStop(
        @Json(name = "transportId") val transportId: String,
        @Json(name = "name") val name: String,
        @Json(name = "color") val color: String,
        @Json(name = "textColor") val textColor: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(transportId)
        writeString(name)
        writeString(color)
        writeString(textColor)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleAtStop> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, and a null textColor comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleAtStop = with(parcel) {
            ScheduleAtStop(
                    readString(),
                    readString(),
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<ScheduleAtStop?> = arrayOfNulls(size)
    }
}
