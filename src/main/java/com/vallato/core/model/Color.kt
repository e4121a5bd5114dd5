/*
 * Holds a named color with its hex code string, mapped from JSON by Moshi and passable as a
 * Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Color(
    @Json(name = "name")
    val name: String,

    @Json(name = "hexCode")
    val hexCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.hexCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Color> = object : Parcelable.Creator<Color> {
            override fun createFromParcel(parcel: Parcel): Color {
                // Reads name and then hexCode, in the order writeToParcel wrote them; the !!
                // throws if a null string comes back, so neither field is ever null.
                return Color(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Color?> {
                return arrayOfNulls(size)
            }
        }
    }
}
