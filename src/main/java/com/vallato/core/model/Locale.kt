/*
 * Pairs a locale code with its API code and a localized display name, parcelled as three strings
 * in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable

data class Locale(
	val code: String,
	val apiCode: String,
	val localizedName: String
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Locale> = object : Parcelable.Creator<Locale> {
            // The !! reads fit the non-null fields. The order must match writeToParcel, because
            // swapping two writes would swap code and apiCode on the reading side without any
            // error.
            override fun createFromParcel(source: Parcel) = Locale(
                 code = source.readString()!!,
                 apiCode = source.readString()!!,
                 localizedName = source.readString()!!
            )
            override fun newArray(size: Int): Array<Locale?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(this.code)
         dest.writeString(this.apiCode)
         dest.writeString(this.localizedName)
    }
}
