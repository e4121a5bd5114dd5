/*
 * Wraps a single required string taken from the JSON key value and parcels it as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualText(
    @Json(name = "value") val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ManualText> {
        override fun createFromParcel(parcel: Parcel): ManualText {
            // The !! throws if the parcel holds null where the string is expected.
            return ManualText(value = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ManualText?> {
            return arrayOfNulls(size)
        }
    }
}
