/*
 * Pairs a whole number of meters with a display text, both required, and parcels them as an int
 * followed by a string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Distance(

	@param:Json(name = "meters")
	val meters: Int,

	@param:Json(name = "text")
	val text: String
) : Parcelable {
	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<Distance> = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(parcelIn: Parcel): Distance {
                // Reads in write order, int then string; the !! throws if the text slot holds
                // null.
                return Distance(parcelIn.readInt(), parcelIn.readString()!!)
            }

            override fun newArray(size: Int): Array<Distance?> {
                return arrayOfNulls(size)
            }
        }
    }

	override fun describeContents(): Int {
        return 0
    }

	override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(meters)
        dest.writeString(text)
    }
}
