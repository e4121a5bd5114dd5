/*
 * Pairs a shape string with a color string, mapped from JSON by Moshi and passable as a
 * Parcelable; writeToParcel and createFromParcel must both keep shape before color.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ColorfulTrack(
    @Json(name = "shape")
    val shape: String,

    @Json(name = "color")
    val color: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.shape)
        out.writeString(this.color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorfulTrack> = object : Parcelable.Creator<ColorfulTrack> {
            override fun createFromParcel(parcel: Parcel): ColorfulTrack {
                // Both fields are plain strings, so each takes one readString call, and a null
                // read throws at the !!.
                return ColorfulTrack(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ColorfulTrack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
