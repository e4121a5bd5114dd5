/*
 * Holds one exact time entry read from JSON by Moshi under the @Json names, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same
 * field order, so adding or reordering a property means changing both.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ExactTime(
    @param:Json(name = "tags") val tags: List<String>,
    @param:Json(name = "secondsAfterMidnight") val secondsAfterMidnight: Int,
    @param:Json(name = "tripId") val tripId: String? = null,
    @param:Json(name = "destination") val destination: String? = null,
    @param:Json(name = "timeLabel") val timeLabel: String? = null,
    @param:Json(name = "platformName") val platformName: String? = null
) : Parcelable {

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExactTime> = object : Parcelable.Creator<ExactTime> {
            override fun createFromParcel(`in`: Parcel): ExactTime {
                // Reads values in exactly the order writeToParcel writes them. The non-null
                // assertion holds because tags is non-null, so writeStringList always writes a
                // real list.
                return ExactTime(
                    `in`.createStringArrayList()!!,
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<ExactTime?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(tags)
            writeInt(secondsAfterMidnight)
            writeString(tripId)
            writeString(destination)
            writeString(timeLabel)
            writeString(platformName)
        }
    }
}
