/*
 * Pairs a whole number of seconds with a required text for that duration, mapped from JSON by
 * Moshi. In a Parcel it is an int followed by a string, read back in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Duration(

    @Json(name = "seconds")
    val seconds: Int,

    @Json(name = "text")
    val text: String
) : Parcelable {


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Duration> = object : Parcelable.Creator<Duration> {
            override fun createFromParcel(source: Parcel): Duration = Duration(source)
            override fun newArray(size: Int): Array<Duration?> = arrayOfNulls(size)
        }
    }

    /**
     * Because text is non-null, writeToParcel never writes a null string here; !! would throw if
     * the Parcel held one anyway.
     */
    private constructor(source: Parcel) : this(
            seconds = source.readInt(),
            text = source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(seconds)
            writeString(text)
        }
    }

    override fun describeContents() = 0
}
