/*
 * Gives a walk duration both as a number of seconds and as a display text, parcelled as an int
 * then a string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WalkDuration(
    @Json(name = "seconds")
    val seconds: Int,

    @Json(name = "text")
    val text: String,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seconds)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkDuration> = object : Parcelable.Creator<WalkDuration> {
            // Reads the int before the string to match writeToParcel; a null text fails at the !!.
            override fun createFromParcel(parcel: Parcel) = WalkDuration(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<WalkDuration>(size)
        }
    }
}
